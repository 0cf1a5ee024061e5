/*
 * Holds the fleet reimbursement form for home charger setup and turns user actions into
 * ReimbursementUiEvents on a single StateFlow. On creation it fetches the first home charger,
 * keeps it in fleetInfoState and prefills the form from that charger's fleet details. handleAction
 * then builds the screen texts, revalidates typed input, checks single fields, refetches, or
 * submits. uiModelState holds the form, and each step stores the new model before posting an event
 * that carries it, so the latest event matches the stored form. Submission needs a fetched
 * charger, and FleetErrorState does nothing until fleetInfoState holds one.
 */
package fi.melranex.features.ixretra.fleetaccount

import app.fleet.ui.ButtonModel
import app.fleet.ui.FleetDoneState
import app.fleet.ui.FleetEmptyState
import app.fleet.ui.FleetErrorState
import app.fleet.ui.FleetShownState
import app.fleet.ui.FleetSingletonState
import app.fleet.ui.InitUiState
import app.fleet.ui.InputModel
import app.fleet.ui.ReimbursementUiEvent
import app.fleet.ui.TextModel
import app.fleet.ui.UiModel
import app.fleet.ui.CheckInputFieldsValid
import app.fleet.ui.CheckUserInput
import app.fleet.ui.UiDataUpdated
import app.fleet.ui.UiInitiated
import app.fleet.ui.UiValidationUpdated
import app.fleet.ui.ReimbursementValidator
import app.coroutines.BaseViewModel
import app.ui.helpers.BrandResources
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import common.ReimbursementAction
import coroutines.launchCoroutine
import fi.melranex.R
import app.charger.model.Charger as HomeChargerResult
import app.charger.model.FleetReimbursementData
import apiresult.DataResult
import apiresult.FailureResult
import app.fleet.ui.FleetHiddenState
import privatechargemodels.ReimbursementValidation
import validation.ValidationField
import utils.isSameValue
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.GetHomeChargersUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.SubmitFleetReimbursementDataUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeSetupFleetReimbursementViewModel(
    private val ixreTraUseCase: GetHomeChargersUseCase,
    private val ixreTraSettingsUseCase: SubmitFleetReimbursementDataUseCase,
    private val fleetReimbursementMapper: ReimbursementValidator,
    private val ixreTraRouter: HomeLogic,
    brandResources: BrandResources,
    private val attachmentHandler: NavigationViewModel,
    private val supportHandler: SupportViewModel
) : BaseViewModel() {

    /**
     * Holds the charger from the last successful fetch. It stays null until then, and while it is
     * null a submit request is dropped.
     */
    private val fleetInfoState: MutableStateFlow<HomeChargerResult?> = MutableStateFlow(null)
    /**
     * Starts with every text, input and button model at its default, with empty values that
     * InitUiState checks before building texts.
     */
    private val uiModelState: MutableStateFlow<UiModel> = MutableStateFlow(
        UiModel(
            TextModel(),
            TextModel(),
            TextModel(),
            TextModel(),
            TextModel(),
            InputModel(),
            InputModel(),
            InputModel(),
            ButtonModel(),
            ButtonModel()
        )
    )
    /**
     * Keeps only the latest event. A StateFlow skips a value equal to its current one, so posting
     * the current event object again reaches no collector.
     */
    private val eventState: MutableStateFlow<ReimbursementUiEvent> = MutableStateFlow(FleetShownState.INSTANCE)
    override val events: StateFlow<ReimbursementUiEvent> = eventState.asStateFlow()

    init {
        // The fetch starts as soon as the view model is created, so its UiDataUpdated or
        // FleetHiddenState can replace the FleetShownState start value before any collector
        // attaches.
        onFetchData()
    }

    fun handleAction(action: ReimbursementAction) {
        when (action) {
            is InitUiState -> {
                val currentState = uiModelState.value
                // Texts are built only while all seven checked values are empty. If any of them
                // already holds text, the stored model is resent unchanged.
                if (
                    currentState.bic.inputValue.isEmpty() &&
                    currentState.iban.inputValue.isEmpty() &&
                    currentState.price.inputValue.isEmpty() &&
                    currentState.reimbursementHeader.textValue.isEmpty() &&
                    currentState.reimbursementInfoText.textValue.isEmpty() &&
                    currentState.bankInfoHeader.textValue.isEmpty() &&
                    currentState.costInfoText.textValue.isEmpty()
                ) {
                    val uiType = action.uiFlow

                    // The currency comes from profileLogic's current user data and is null if any
                    // step in the chain is null. It is used only for the price hint's currency
                    // symbol.
                    val currency =
                        fleetReimbursementMapper.profileLogic.getUserData.value?.seller?.topUpCurrency
                    val resources = fleetReimbursementMapper.resources
                    val baseUiState = UiModel(
                        reimbursementHeader = TextModel(
                            textValue = resources.getResourceString(
                                R.string.fleet_reimbursement_information_header
                            )
                        ),
                        reimbursementInfoText = TextModel(
                            textValue = resources.getResourceString(
                                R.string.fleet_reimbursement_contact_fleet_manager
                            )
                        ),
                        bankInfoHeader = TextModel(
                            textValue = resources.getResourceString(
                                R.string.bank_account_input_header
                            )
                        ),
                        costInfoHeader = TextModel(
                            textValue = resources.getResourceString(
                                R.string.energy_cost_header
                            )
                        ),
                        costInfoText = TextModel(
                            textValue = resources.getResourceString(2132017671)
                        ),
                        iban = InputModel(
                            inputHint = resources.getResourceString(R.string.bank_account_input_iban),
                            validationText = resources.getResourceString(R.string.bank_account_input_iban_help_text)
                        ),
                        bic = InputModel(
                            inputHint = resources.getResourceString(R.string.bank_account_input_bic),
                            validationText = resources.getResourceString(R.string.bank_account_input_bic_help_text)
                        ),
                        price = InputModel(
                            inputHint = resources.formatString(
                                R.string.energy_cost_inputs_electricity_price,
                                fleetReimbursementMapper.priceFormatter.getCurrencySymbol(currency)
                            ),
                            validationText = resources.formatString(R.string.energy_cost_inputs_electricity_price_help_text)
                        ),
                        confirmButton = ButtonModel(resources.getResourceString(R.string.save)),
                        saveButton = ButtonModel(resources.getResourceString(R.string.save))
                    )
                    // SetUpHomeCharger shows the two-part sentence with styled words and the save
                    // button, and hides both section headers. Any other flow shows the contact
                    // text, the confirm button and both headers.
                    val uiState = if (uiType == HomeSetupFleetReimbursementUiContract.UserUiFlow.SetUpHomeCharger) {
                        val homeChargers = resources.getResourceString(R.string.fleet_reimbursement_home_chargers)
                        val dynamicAccount = resources.getResourceString(R.string.fleet_reimbursement_dynamic_account)
                        baseUiState.copy(
                            reimbursementInfoText = TextModel(
                                textValue = String.format(
                                    resources.getResourceString(R.string.fleet_reimbursement_you_will_receive_your_reimbursement_to),
                                    homeChargers,
                                    dynamicAccount
                                ),
                                spans = arrayListOf(
                                    homeChargers to R.style.TextView_Regular_BodyText,
                                    dynamicAccount to R.style.TextView_Regular_BodyText
                                )
                            ),
                            confirmButton = baseUiState.confirmButton.copy(
                                isVisible = false
                            ),
                            saveButton = baseUiState.saveButton.copy(
                                isVisible = true
                            ),
                            bankInfoHeader = baseUiState.bankInfoHeader.copy(isVisible = false),
                            costInfoHeader = baseUiState.costInfoHeader.copy(isVisible = false)
                        )
                    } else {
                        baseUiState.copy(
                            reimbursementInfoText = baseUiState.reimbursementInfoText.copy(
                                textValue = resources.getResourceString(R.string.fleet_reimbursement_contact_fleet_manager)
                            ),
                            confirmButton = baseUiState.confirmButton.copy(
                                isVisible = true
                            ),
                            saveButton = baseUiState.saveButton.copy(
                                isVisible = false
                            ),
                            bankInfoHeader = baseUiState.bankInfoHeader.copy(isVisible = true),
                            costInfoHeader = baseUiState.costInfoHeader.copy(isVisible = true)
                        )
                    }
                    // The model is stored before the event is posted, so later actions start from
                    // the built texts.
                    uiModelState.value = uiState
                    postEvent(UiInitiated(uiState))
                } else {
                    postEvent(UiInitiated(currentState))
                }
            }

            is CheckUserInput -> {
                val currentUiState = uiModelState.value
                val chargeInfo = fleetInfoState.value
                val uiInputs = action.reimbursementArgs
                // All three fields use the same rule. The price expression reduces to old isValid
                // || !isSameValue(new, old): a refused field stays refused until its value changes,
                // and a new value is checked again on submit.
                val uiState = currentUiState.copy(
                    iban = currentUiState.iban.copy(
                        inputValue = uiInputs.iban,
                        isValid = currentUiState.iban.isValid || !isSameValue(uiInputs.iban, currentUiState.iban.inputValue)
                    ),
                    bic = currentUiState.bic.copy(
                        inputValue = uiInputs.bic,
                        isValid = currentUiState.bic.isValid || !isSameValue(uiInputs.bic, currentUiState.bic.inputValue)
                    ),
                    price = currentUiState.price.copy(
                        inputValue = uiInputs.electricityPrice,
                        isValid =  !(
                            !currentUiState.price.isValid &&
                                isSameValue(
                                    uiInputs.electricityPrice,
                                    currentUiState.price.inputValue
                                )
                            )
                    )
                )
                // hasChanges compares the updated form with the fetched charger, which is null
                // before a fetch succeeds. Its single result enables or disables both buttons
                // together.
                val isValid = fleetReimbursementMapper.hasChanges(uiState, chargeInfo)

                val updatedUiState = uiState.copy(
                    confirmButton = uiState.confirmButton.copy(
                        isEnabled = isValid
                    ),
                    saveButton = uiState.saveButton.copy(
                        isEnabled = isValid
                    )
                )

                uiModelState.value = updatedUiState
                postEvent(UiValidationUpdated(updatedUiState))
            }

            is CheckInputFieldsValid -> onValidateInputField(action.validationField)

            is FleetSingletonState -> onFetchData()

            is FleetErrorState -> {
                // Submits only after a charger has been fetched. Otherwise the action ends with no
                // event.
                fleetInfoState.value?.let { onSubmitData(it) }
            }

            is FleetEmptyState -> {
                // If FleetShownState is already the current event, the StateFlow emits nothing.
                postEvent(FleetShownState.INSTANCE)
            }
        }
    }

    /**
     * Replaces the current event instead of queueing it, so two quick posts can leave a collector
     * seeing only the second.
     */
    fun postEvent(event: ReimbursementUiEvent) = eventState.update {
        event
    }

    /**
     * Launches supportHandler.showError in a coroutine and returns at once. The collector calls it
     * on FleetHiddenState.
     */
    fun showError() {
        launchCoroutine {
            supportHandler.showError()
        }
    }

    private fun onFetchData() {
        launchCoroutine {
            // A failed fetch, or no charger, opens the error dialog (FleetHiddenState).
            val charger = (ixreTraUseCase() as? DataResult)?.data?.firstOrNull()
                ?: return@launchCoroutine postEvent(FleetHiddenState.INSTANCE)
            // Stored before the prefill, so a later submit sends this charger's stationId.
            fleetInfoState.value = charger
            // Stored details fill the form, marked valid.
            val fleet = charger.fleet
            // Prefills only when the charger reports a valid fleet and its fleet details are
            // present. Otherwise the form keeps its values, and UiDataUpdated is still posted.
            if (charger.hasValidFleet() && fleet != null) uiModelState.update { form ->
                form.copy(
                    bic = form.bic.copy(inputValue = fleet.bic, isValid = true),
                    iban = form.iban.copy(inputValue = fleet.iban, isValid = true),
                    price = form.price.copy(inputValue = with(fleetReimbursementMapper) { fleet.priceCentsPerKwh.formatPercent() }, isValid = true),
                )
            }
            // Posted after any found charger, carrying whatever the form holds at that point.
            postEvent(UiDataUpdated(uiModelState.value))
        }
    }

    private fun onValidateInputField(field: ValidationField) {
        viewModelScope.launch {
            // validateField gets the form as it is when the coroutine runs, and the model it
            // returns replaces the stored form before being posted.
            val uiState = fleetReimbursementMapper.validateField(uiModelState.value, field)
            uiModelState.value = uiState
            postEvent(UiValidationUpdated(uiState))
        }
    }

    private fun onSubmitData(data: HomeChargerResult) {
        // Runs in viewModelScope, so the submit is cancelled together with the view model.
        viewModelScope.launch {
            val form = uiModelState.value
            val result = ixreTraSettingsUseCase(
                data.stationId,
                FleetReimbursementData(form.bic.inputValue, form.iban.inputValue, form.price.inputValue.toDoubleOrNull()?.times(100)),
                false,
            )
            // FleetDoneState is posted only after the submit call returns. If that call throws,
            // nothing is posted. A refused form stays with each field's check and error text; a
            // failed request opens the error dialog.
            when (val error = (result as? FailureResult)?.response) {
                is ReimbursementValidation -> uiModelState.update {
                    it.copy(
                        bic = it.bic.copy(isValid = error.hasBic, validationText = fleetReimbursementMapper.resources.getResourceString(2132017668)),
                        iban = it.iban.copy(isValid = error.hasValidIban, validationText = fleetReimbursementMapper.resources.getResourceString(2132017674)),
                        price = it.price.copy(isValid = error.pricePerKwhLessThanMax, validationText = fleetReimbursementMapper.resources.getResourceString(2132017670)),
                    )
                }.also { postEvent(UiValidationUpdated(uiModelState.value)) }
                // A result that is not a FailureResult, or a failure with a null response, counts
                // as success and posts FleetDoneState.
                null -> postEvent(FleetDoneState.INSTANCE)
                else -> postEvent(FleetHiddenState.INSTANCE)
            }
        }
    }
}
