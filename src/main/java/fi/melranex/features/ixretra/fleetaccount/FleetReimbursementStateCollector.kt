package fi.melranex.features.ixretra.fleetaccount

import app.fleet.ui.FleetHiddenState
import app.fleet.ui.FleetShownState
import app.fleet.ui.FleetDoneState
import app.fleet.ui.LoadingUiState
import app.fleet.ui.ReimbursementUiEvent
import app.fleet.ui.UiDataUpdated
import app.fleet.ui.UiInitiated
import app.fleet.ui.UiValidationUpdated
import helpers.setStyledText
import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import androidx.core.view.isVisible

/**
 * Turns each ReimbursementUiEvent from the view model into changes on the fragment's binding. It
 * reaches into the fragment's views, so it should only be collected while that view exists.
 */
class FleetReimbursementStateCollector(val fragment: HomeSetupFleetReimbursementFragment) :
    FlowCollector<ReimbursementUiEvent> {

    override suspend fun emit(value: ReimbursementUiEvent) {
        when (value) {
            is LoadingUiState -> if (value.showLoadingOverlay) {
                fragment.baseViewModel.showLoader()
            } else {
                with(fragment.binding) {
                    loadingIndicator.visibility = View.GONE
                    inputLayout.isEnabled = false
                    // The scroll is posted so it runs after the pending layout pass, once the
                    // scroll view has measured its content.
                    scrollView.post { scrollView.scrollTo(0, 0) }
                }
            }
            is UiInitiated -> value.uiModel.let { uiModel ->
                with(fragment.binding) {
                    if (uiModel.reimbursementInfoText.spans.isEmpty()) {
                        textFleetReimbInfo.text = uiModel.reimbursementInfoText.textValue
                    } else {
                        // Spans go in as varargs, so the list is spread. Each pair is a substring
                        // and the style applied to it.
                        setStyledText(
                            textFleetReimbInfo,
                            uiModel.reimbursementInfoText.textValue,
                            *uiModel.reimbursementInfoText.spans.toTypedArray()
                        )
                    }

                    textFleetReimbBankInfoHeader.isVisible = uiModel.bankInfoHeader.isVisible
                    textFleetReimbCostHeader.isVisible = uiModel.costInfoText.isVisible
                    buttonFleetReimbConfirm.isVisible = uiModel.confirmButton.isVisible
                    // The save button is only visible in the SetUpHomeCharger flow, so input is
                    // only enabled there.
                    inputLayout.isEnabled = uiModel.saveButton.isVisible
                    priceField.hint = uiModel.price.inputHint
                    bicField.hint = uiModel.bic.inputHint
                    ibanField.hint = uiModel.iban.inputHint

                    fragment.bindFormState(uiModel)
                }
            }
            is UiValidationUpdated -> value.uiModel.let { uiModel ->
                with(fragment.binding) {
                    if (uiModel.isIncomplete()) {
                        // Errors are only assigned to fields that are currently invalid. This
                        // branch never clears an error.
                        if (!uiModel.iban.isValid) ibanField.error = uiModel.iban.validationText
                        if (!uiModel.price.isValid) priceField.error = uiModel.price.validationText
                        if (!uiModel.bic.isValid) bicField.error = uiModel.bic.validationText
                    }

                    inputLayout.isEnabledChildren = !uiModel.saveButton.isEnabled
                    buttonFleetReimbConfirm.isEnabled = uiModel.confirmButton.isEnabled
                }
            }
            is UiDataUpdated -> {
                fragment.onDataLoaded(isLoaded = true)
                fragment.bindFormState(value.uiModel)
            }
            FleetShownState -> fragment.onDataLoaded(isLoaded = false)
            is FleetHiddenState -> {
                fragment.onDataLoaded(isLoaded = true)
                fragment.viewModel.showError()
            }
            is FleetDoneState -> {
                // The saved callback goes through launchTask, so onReimbursementSaved runs as a
                // coroutine, after the loading state is reset.
                fragment.onDataLoaded(isLoaded = false)
                fragment.baseViewModel.launchTask { fragment.onReimbursementSaved() }
            }
        }
    }
}
