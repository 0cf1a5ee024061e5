package app.fleet.ui

import events.FleetActionUiEvent

/**
 * Carries all three current input values together in one event.
 */
data class CheckUserInput(
    val reimbursementArgs: ReimbursementArgs,
) : FleetActionUiEvent()
