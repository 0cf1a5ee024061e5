/*
 * Validates the form again after a field event by sending the current inputs to
 * ixreTraSettingsUseCase with station id -1 and flag true, then updating only the field the event
 * names. State changes only when the result is a FailureResult carrying ReimbursementValidation.
 * In that case the named field's validity and text are updated, both buttons are recomputed with
 * hasChanges against the fetched charger, and UiValidationUpdated is posted. Any other result
 * leaves the model as it was.
 */
package fi.melranex.features.ixretra.fleetaccount

import app.charger.model.FleetReimbursementData
import apiresult.FailureResult
import privatechargemodels.ReimbursementValidation
import validation.ValidationField

/**
 * Validates the input fields for fleet reimbursement data.
 *
 * This function checks the current charger state and the input fields in the UI model.
 * If there is no charger and all fields are empty, it returns early. Otherwise, it submits
 * the reimbursement data for validation and updates the UI state based on the validation result.
 *
 * @param validationField The specific field being validated.
 */
internal suspend fun HomeSetupFleetReimbursementViewModel.onValidateInputField(
    validationField: ValidationField
) {
    // Holds the charger stored by onFetchData and may be null.
    val charger = fleetInfoState.value
    val uiModel = uiModelState.value
    // Returns early only when there is no fetched charger and all three inputs are empty; text in
    // any field, or a stored charger, lets validation run.
    if (charger == null && uiModel.bic.inputValue.isEmpty() &&
        uiModel.iban.inputValue.isEmpty() &&
        uiModel.price.inputValue.isEmpty()
    ) {
        return
    }
    // Built the same way as in onSubmitData: the price text times 100, or null when it does not
    // parse.
    val reimbursementData = FleetReimbursementData(
        electricityPricePerKwh = uiModel.price.inputValue
            .toDoubleOrNull()
            ?.times(100),
        bic = uiModel.bic.inputValue,
        iban = uiModel.iban.inputValue
    )
    when (val result =
        ixreTraSettingsUseCase(
            -1,
            reimbursementData,
            true
        )) {
        is FailureResult -> {
            val error = result.response
            // Other failure response types are ignored.
            if (error is ReimbursementValidation) {
                // Shown for a field that is still empty
                val emptyFieldText = fleetReimbursementMapper.resources.getResourceString(2132017672)
                // The event type picks the field: FleetActionFirstEvent updates BIC,
                // FleetActionSecondEvent IBAN and FleetActionThirdEvent price; any other event
                // keeps the fields, and only the buttons are recomputed.
                uiModelState.value =
                    when (validationField) {
                        is app.fleet.ui.FleetActionFirstEvent -> {
                            uiModel.copy(
                                bic = uiModel.bic.copy(
                                    validationText = if (uiModel.bic.inputValue.isNotEmpty()) {
                                        uiModel.bic.validationText
                                    } else {
                                        emptyFieldText
                                    },
                                    isValid = error.isBicValid,
                                )
                            )
                        }
                        is app.fleet.ui.FleetActionSecondEvent -> {
                            uiModel.copy(
                                iban = uiModel.iban.copy(
                                    validationText = if (uiModel.iban.inputValue.isNotEmpty()) {
                                        uiModel.iban.validationText
                                    } else {
                                        emptyFieldText
                                    },
                                    isValid = error.isIbanValid
                                )
                            )
                        }
                        is app.fleet.ui.FleetActionThirdEvent -> {
                            uiModel.copy(
                                price = uiModel.price.copy(
                                    validationText = if (uiModel.price.inputValue.isNotEmpty()) {
                                        uiModel.price.validationText
                                    } else {
                                        emptyFieldText
                                    },
                                    isValid = error.isElectricityPriceValid
                                )
                            )
                        }
                        else -> uiModel
                    }.let { uiModel ->
                        val isEnabled =
                            fleetReimbursementMapper.hasChanges(
                                model = uiModel,
                                charger = charger
                            )
                        // charger may be null here, in which case hasChanges receives null as the
                        // baseline.
                        uiModel.copy(
                            confirmButton = uiModel.confirmButton.copy(isEnabled = isEnabled),
                            saveButton = uiModel.saveButton.copy(isEnabled = isEnabled)
                        )
                    }
                // Posted only in this branch, so a successful validation sends no event and leaves
                // any invalid flags from an earlier failure unchanged.
                postEvent(
                    app.fleet.ui.UiValidationUpdated(
                        uiModel = uiModelState.value
                    )
                )
            }
        }
        else -> Unit
    }
}
