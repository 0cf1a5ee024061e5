/*
 * A single, stateless ChargeStatus that code entry also reads as LoadingState.
 */
package app.ui

object ActivatedState : ChargeStatus()
