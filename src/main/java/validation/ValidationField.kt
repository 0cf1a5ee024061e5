package validation

/**
 * The fleet-reimbursement input field that a validation request names.
 */
abstract class ValidationField
