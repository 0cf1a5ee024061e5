package app.ui

/**
 * A single, stateless ChargeStatus, so it is matched by identity.
 */
object CodeAcceptedState : ChargeStatus()
