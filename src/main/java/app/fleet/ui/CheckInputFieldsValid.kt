package app.fleet.ui

import events.FleetActionUiEvent
import validation.ValidationField

/**
 * Asks for validation of the single field named by validationField.
 */
data class CheckInputFieldsValid(
    val validationField: ValidationField,
) : FleetActionUiEvent()
