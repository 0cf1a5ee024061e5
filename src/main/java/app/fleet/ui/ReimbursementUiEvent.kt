package app.fleet.ui

/**
 * An event that the fleet-reimbursement view model posts to its screen.
 */
abstract class ReimbursementUiEvent
