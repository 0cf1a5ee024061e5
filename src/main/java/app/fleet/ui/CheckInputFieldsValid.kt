/*
 * An action that asks for the one form field named by its validation field to be checked.
 */
package app.fleet.ui

import common.ReimbursementAction
import validation.ValidationField

data class CheckInputFieldsValid(
    val validationField: ValidationField,
) : ReimbursementAction()
