/*
 * Renders each ReimbursementUiEvent from the view model's event flow onto the fragment's bound
 * views, and hands lifecycle steps back to the fragment. Loading events either show the overlay or
 * reset the form layout. UiInitiated fills texts, visibility and hints. UiValidationUpdated shows
 * field errors and sets the confirm button's enabled state. The data, hidden and done states call
 * onDataLoaded before they bind the form, show the error or navigate. The collector holds no state
 * of its own and reads the fragment's binding on every emit, so events must only arrive while that
 * binding exists.
 */
package fi.melranex.features.ixretra.fleetaccount

import app.fleet.ui.FleetHiddenState
import app.fleet.ui.FleetShownState
import app.fleet.ui.FleetDoneState
import app.fleet.ui.LoadingUiState
import app.fleet.ui.ReimbursementUiEvent
import app.fleet.ui.UiDataUpdated
import app.fleet.ui.UiInitiated
import app.fleet.ui.UiValidationUpdated
import app.coroutines.launchTask
import app.ui.helpers.setStyledText
import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import androidx.core.view.isVisible

class FleetReimbursementStateCollector(val fragment: HomeSetupFleetReimbursementFragment) :
    FlowCollector<ReimbursementUiEvent> {

    /**
     * Called for every collected value and dispatched on its type. A value that matches no branch
     * does nothing.
     */
    override suspend fun emit(value: ReimbursementUiEvent) {
        when (value) {
            is LoadingUiState -> if (value.showLoadingOverlay) {
                fragment.loadingViewModel.showLoading()
            } else {
                with(fragment.binding) {
                    loadingIndicator.visibility = View.GONE
                    inputLayout.setSelected(false)
                    // The scroll is queued through the view's post instead of being done at once,
                    // and returns the form to the top after loading ends.
                    scrollView.post { scrollView.scrollTo(0, 0) }
                }
            }
            is UiInitiated -> value.uiModel.let { uiModel ->
                with(fragment.binding) {
                    // Plain text is set directly when there are no spans. Otherwise each
                    // substring-and-style pair goes to setStyledText, such as the two spans the
                    // SetUpHomeCharger flow builds.
                    if (uiModel.reimbursementInfoText.spans.isEmpty()) {
                        textFleetReimbInfo.text = uiModel.reimbursementInfoText.textValue
                    } else {
                        setStyledText(
                            textFleetReimbInfo,
                            uiModel.reimbursementInfoText.textValue,
                            *uiModel.reimbursementInfoText.spans.toTypedArray()
                        )
                    }

                    textFleetReimbBankInfoHeader.isVisible = uiModel.bankInfoHeader.isVisible
                    textFleetReimbCostHeader.isVisible = uiModel.costInfoHeader.isVisible
                    buttonFleetReimbConfirm.isVisible = uiModel.confirmButton.isVisible
                    // The input layout's selected flag follows the save button's visibility: true
                    // in the SetUpHomeCharger flow and false in any other flow.
                    inputLayout.setSelected(uiModel.saveButton.isVisible)
                    inputFleetReimbCost.setHint(uiModel.price.inputHint)
                    inputFleetReimbBic.setHint(uiModel.bic.inputHint)
                    ibanInput.setHint(uiModel.iban.inputHint)

                    fragment.bindFormState(uiModel)
                }
            }
            is UiValidationUpdated -> value.uiModel.let { uiModel ->
                with(fragment.binding) {
                    // Errors are set only for fields marked invalid, and only when the model
                    // reports itself incomplete. Errors already shown are not cleared here.
                    if (uiModel.isIncomplete()) {
                        if (!uiModel.iban.isValid) ibanInput.setError(uiModel.iban.validationText)
                        if (!uiModel.price.isValid) inputFleetReimbCost.setError(uiModel.price.validationText)
                        if (!uiModel.bic.isValid) inputFleetReimbBic.setError(uiModel.bic.validationText)
                    }

                    // The layout is expanded while save is disabled and collapses once the save
                    // button is enabled.
                    inputLayout.setExpanded(!uiModel.saveButton.isEnabled)
                    buttonFleetReimbConfirm.isEnabled = uiModel.confirmButton.isEnabled
                }
            }
            is UiDataUpdated -> {
                fragment.onDataLoaded(initialData = true)
                fragment.bindFormState(value.uiModel)
            }
            // This branch matches by equality with the singleton. That singleton is also the view
            // model's starting event, so a collector that sees it first lands here.
            FleetShownState.INSTANCE -> fragment.onDataLoaded(initialData = false)
            is FleetHiddenState -> {
                fragment.onDataLoaded(initialData = true)
                fragment.viewModel.showError()
            }
            is FleetDoneState -> {
                // The saved callback goes through launchTask, so navigateToContinue runs as a
                // coroutine, after the loading state is reset.
                fragment.onDataLoaded(initialData = false)
                fragment.loadingViewModel.launchTask { fragment.navigateToContinue() }
            }
        }
    }
}
