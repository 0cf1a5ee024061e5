/*
 * An action that carries the bic, iban and electricity price the user entered.
 */
package app.fleet.ui

import common.ReimbursementAction

data class CheckUserInput(
    val reimbursementArgs: ReimbursementArgs,
) : ReimbursementAction()
