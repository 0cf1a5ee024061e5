/*
 * Submits the three entered fleet fields for one charger's station and turns the use case result
 * into a UI event. A DataResult ends the flow with FleetDoneState, and a RequestError hides the
 * section. A ReimbursementValidation shows the form again with per-field validity, validation
 * texts and button states, then posts UiValidationUpdated. Other failure responses post nothing
 * after the loading state.
 */
package fi.melranex.features.ixretra.fleetaccount

import app.charger.model.Charger
import app.charger.model.FleetReimbursementData
import app.fleet.ui.LoadingUiState
import app.reimbursement.SubmitReimbursementError.RequestError
import apiresult.DataResult
import apiresult.FailureResult
import privatechargemodels.ReimbursementValidation

/**
 * Submits reimbursement data to the backend for processing.
 *
 * This function initiates the reimbursement submission, updates the UI state to loading,
 * and processes the response to update the UI accordingly.
 *
 * @param charger The charger object containing station information.
 */
internal suspend fun HomeSetupFleetReimbursementViewModel.onSubmitData(charger: Charger) {
    if (events.value !is LoadingUiState) {
        postEvent(LoadingUiState(true))
    }

    val uiModel = uiModelState.value
    // The price text is parsed and multiplied by 100, so "0.25" becomes 25.0; empty or unparseable
    // text gives null rather than failing.
    val reimbursementData = FleetReimbursementData(
        electricityPricePerKwh = uiModel.price.inputValue
            .toDoubleOrNull()
            ?.times(100),
        bic = uiModel.bic.inputValue,
        iban = uiModel.iban.inputValue
    )

    // This path passes the real station id and false, whereas onValidateInputField passes -1 and
    // true.
    when (val result = ixreTraSettingsUseCase(
        charger.stationId,
        reimbursementData,
        false
    )) {
        is DataResult<*> -> {
            // Any DataResult counts as success; its payload is not read.
            postEvent(app.fleet.ui.FleetDoneState.INSTANCE)
        }
        is FailureResult -> {
            when (val error = result.response) {
                is RequestError -> {
                    postEvent(app.fleet.ui.FleetHiddenState.INSTANCE)
                }
                is ReimbursementValidation -> {
                    postEvent(app.fleet.ui.FleetShownState.INSTANCE)
                    // All three fields get their validity from the error and a validation text,
                    // whether or not each field is valid; both buttons are enabled only when
                    // error.isValid() returns false.
                    uiModelState.value = uiModelState.value.let { uiModel ->
                        uiModel
                            .copy(
                                bic = uiModel.bic.copy(
                                    isValid = error.isBicValid,
                                    validationText =
                                        fleetReimbursementMapper.resources.getResourceString(2132017668),
                                ),
                                iban = uiModel.iban.copy(
                                    isValid = error.isIbanValid,
                                    validationText =
                                        fleetReimbursementMapper.resources.getResourceString(2132017674)
                                ),
                                price = uiModel.price.copy(
                                    isValid = error.isElectricityPriceValid,
                                    validationText =
                                        fleetReimbursementMapper.resources.getResourceString(2132017670)
                                ),
                            ).let { uiModel ->
                                uiModel.copy(
                                    confirmButton = uiModel.confirmButton.copy(isEnabled = !error.isValid()),
                                    saveButton = uiModel.saveButton.copy(isEnabled = !error.isValid())
                                )
                            }
                    }
                    // Posted after the state write, so the event carries the updated model.
                    postEvent(
                        app.fleet.ui.UiValidationUpdated(
                            uiModel = uiModelState.value
                        )
                    )
                }
            }
        }
    }
}
