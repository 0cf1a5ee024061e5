package common

/**
 * An action that the fleet-reimbursement screen hands to its view model.
 */
abstract class ReimbursementAction
