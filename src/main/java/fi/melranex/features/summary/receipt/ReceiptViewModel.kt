/*
 * Drives the charging receipt screen: receipt responses from ReceiptLogic are mapped into
 * receiptState, and the screen flags (slow-load warning, email field, odometer, impact section)
 * are combined flows derived from it. viewAction is a state flow that this class also writes to by
 * casting to MutableStateFlow, and events turns each of its values into a fragment event. Done
 * stores the entered email and odometer reading, then either sends the receipt behind a loading
 * dialog or closes. Every close path runs the rate-app check, which counts sessions per user in
 * stored preferences.
 */
package fi.melranex.features.summary.receipt

import analytics.AnalyticsTrackerWrapper
import androidx.lifecycle.viewModelScope
import charging2.GetLatestChargeResponse
import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore as DiskDataStore
import fi.melranex.features.odometer.OdometerLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.features.summary.mapper.ReceiptDisplayableMapper
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.domain.RequestReceipt
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import fi.melranex.ui.common.httpErrorDialog
import app.constant.AnalyticsEvents
import app.ui.helpers.BrandResources
import app.ui.helpers.InputChecks as EmailValidator
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import logging.Logger
import model.RateAppStatus
import model.RateAppStatusesList
import dialog.DialogFactory
import fi.melranex.features.summary.markReceiptShown
import kotlinx.coroutines.flow.onStart
import receipt.ReceiptData
import state.ReceiptFinishLoad
import state.ReceiptLoading
import state.ReceiptRateCheck
import state.ReceiptViewAction
import eventlog.logEvent
import app.resourcestring.ResourceStringKeys
import events.CloseEvent
import events.IdleEvent
import events.PrefillEmailEvent
import fi.melranex.refactor.navigation.commonDialog
import state.EmailAddressLoaded

class ReceiptViewModel(
    private val authStore: IsLoggedInUseCase,
    private val profileLogic: AccountInfoLogic,
    private val paymentRepository: RetrieveDeviceId,
    private val receiptSender: RequestReceipt,
    private val localStore: UserPreferencesFlows,
    private val odometer: OdometerLogic,
    private val summaryMapper: ReceiptDisplayableMapper,
    private val summaryRepository: ReceiptLogic,
    private val analytics: AnalyticsTrackerWrapper,
    private val dialogs: SolidLoadingClicks,
    private val attachable: NavigationViewModel,
    private val support: SupportViewModel,
    private val resources: BrandResources,
) : BaseViewModel() {

    /**
     * True only when a profile is present and its marketing consent is given; a null profile,
     * missing consent or false consent all give false.
     */
    private val impactOptIn = profileLogic.stateFlow
        .map { it?.marketingConsent?.consentGiven == true }
        .sharedState(false)

    /**
     * Stays null until displayData stores a mapped receipt; the null case drives the slow-load
     * timer, keeps the email field visible and enables the impact section.
     */
    val receiptState = MutableStateFlow<ReceiptData?>(null)

    /**
     * Example: with a loaded receipt whose learnMelranexImpact() is false and no consent, the
     * result is false; before any receipt loads it is true.
     */
    val melranexImpactEnabled = combine(
        receiptState.map { it == null || it.learnMelranexImpact() }.sharedState(false),
        impactOptIn
    ) { impactLearned, optIn -> impactLearned || optIn }
        .sharedState(false)

    /**
     * Each non-null response is displayed through displayData, and every emission, null included,
     * becomes ReceiptLoading; ReceiptFinishLoad is emitted first, before any response arrives.
     */
    val viewAction = summaryRepository
        .newReceiptState
        .map { response -> response?.let { displayData(it) }; ReceiptLoading as ReceiptViewAction? }
        .onStart { emit(ReceiptFinishLoad) }.asMutableState(null) {}

    /** [viewAction] as the fragment acts on it. */
    override val events = viewAction.map { action ->
        when (action) {
            is ReceiptRateCheck -> CloseEvent(action.showRating)
            is EmailAddressLoaded -> PrefillEmailEvent(action.email)
            else -> IdleEvent
        }
    }

    /**
     * Once a receipt has loaded, only a logged-in user keeps the field.
     */
    val shouldShowEmailAddress = receiptState
        .combine(authStore.isLoggedIn()) { data, isLoggedIn -> data == null || isLoggedIn } // show if receipt is null
        .sharedState(false)

    /**
     * Assigned only inside the coroutine started from init, so any read before that coroutine
     * reaches the assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var previousEmailAddressManuallyFilledIn: String

    /**
     * True once no receipt has loaded for 5 seconds; a loaded receipt turns it false after 300 ms.
     */
    val isLoadingTakeTooLong = receiptState
        .mapLatest { if (it == null) { delay(5.seconds); true } else { delay(300.milliseconds); false } }
        .sharedState(false)

    /**
     * Declared after viewAction, so the flow that the launched coroutine writes to is already
     * initialized when init runs.
     */
    init {
        loadPreviousEmailAddressEntered()
    }

    /**
     * The stored address is read once; a later write to viewAction, such as ReceiptLoading from a
     * new receipt, replaces the EmailAddressLoaded value because a state flow keeps only its
     * latest value.
     */
    private fun loadPreviousEmailAddressEntered() {
        viewModelScope.launch {
            previousEmailAddressManuallyFilledIn =
                localStore.emailAddress.first()
            // Only a signed-out user gets the address filled in again.
            if (!authStore.isLoggedIn().first() && previousEmailAddressManuallyFilledIn.isNotEmpty()) {
                (viewAction as MutableStateFlow<ReceiptViewAction?>).value =
                    EmailAddressLoaded(previousEmailAddressManuallyFilledIn)
            }
        }
    }

    /**
     * A null receipt gives false whatever the odometer setting is.
     */
    val odometerEnabled = odometer.enabled
        .combine(receiptState) { enabled, data ->
            data?.odometerEnabled(enabled) == true
        }
        .sharedState(false)

    val odometerData = odometer.odometerValue
    /** Each address that Save refuses; the screen shows why as the e-mail field's error. */
    val invalidEmail = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Set to true by openImpactLearnMore and never reset here.
     */
    val impactLearnState = MutableStateFlow(
        false
    )

    /**
     * Example: path "/docs/a.pdf" with a signed-out user and device id "abc" gives
     * "docs/a.pdf?deviceId=abc"; a logged-in user or an empty id gives "docs/a.pdf". Only one
     * leading slash is removed.
     */
    suspend fun getEichrechtLink(): String? {
        val data = receiptState.value
        // A receipt without a calibration-law document has no link to open.
        val path = data?.path?.removePrefix("/") ?: return null
        // The device id is only looked up for users who are not logged in
        val query = if (authStore.isLoggedIn().first()) {
            null
        } else {
            paymentRepository.getDeviceIdFlow().first()
        }
        return if (query.isNullOrEmpty()) path else "$path?deviceId=$query"
    }

    /**
     * An invalid address ends here without sending and without closing the screen.
     */
    suspend fun onDoneClickedWithEmailAddressFlow(email: String) {
        if (!EmailValidator.isValidEmail(email)) {
            (viewAction as MutableStateFlow<ReceiptViewAction?>).value = ReceiptLoading // invalid email
            // ReceiptLoading is already the loaded receipt's state, so the refusal is told apart here.
            invalidEmail.tryEmit(Unit)
        } else {
            val data = receiptState.value
            // A missing receipt closes any open dialog, then reports an error, which also closes
            // the view.
            if (data == null) {
                dialogs.close()
                sendReceiptError(null, "receipt is null. This should never happens!")
            } else {
                // runCatching also catches failures from the success animation and from
                // onCloseReceiptView, so an error after a successful send still leads to the error
                // dialog; it catches CancellationException too.
                attachable.navigateWithoutArgs(DialogFactory.loadingDialog(this@ReceiptViewModel))
                kotlin.runCatching {
                    receiptSender.invoke(data.receiptId, email)
                    dialogs.completeWithAnimation(
                        resources.getResourceString(R.string.receipt_created_postfix)
                    )

                    // from summary path, close bottom sheet
                    onCloseReceiptView()
                }.onFailure {
                    // The dialog is closed before the error dialog is navigated to.
                    dialogs.closeAndJoin()
                    sendReceiptError(it, null)
                }
            }
        }
    }

    /**
     * Example: calls one to four return false; the fifth, with timestamp 0, returns true and
     * stamps now; later calls return true only once 60 or more days have passed since that stamp.
     * A null profile returns false without counting.
     */
    private suspend fun checkRateAppStatus(): Boolean {
        val now = Calendar.getInstance().timeInMillis
        val profile = profileLogic.stateFlow.value ?: return false
        val userId = profile.id

        val rateAppStatuses = localStore.rateAppStatus.first().list
        var rateAppStatus: RateAppStatus?

        rateAppStatus = rateAppStatuses.firstOrNull { it.userId == userId }
        if (rateAppStatus == null) {
            rateAppStatus = RateAppStatus(userId)
        }

        // The count is saved before the thresholds are checked, so sessions accumulate even when
        // no prompt follows.
        rateAppStatus.count += 1
        updateRateAppStatus(rateAppStatus)

        // Minimum of five charging sessions.
        if (rateAppStatus.count < 5) {
            return false
        }

        // Minimum two months between prompts
        val timeThen = rateAppStatus.timestamp
        // A timestamp of 0 means no prompt has been recorded, so the 60-day gap is skipped.
        val timeAlreadySet = (timeThen != 0L)
        val TIME_BETWEEN_PROMPTS = 60

        // convert truncates, so a stamp 59 days and 23 hours old counts as 59 and still blocks the
        // prompt.
        val daysElapsed =
            TimeUnit.DAYS.convert(now - timeThen, TimeUnit.MILLISECONDS)
        if (timeAlreadySet && daysElapsed < TIME_BETWEEN_PROMPTS) {
            return false
        }

        // Stamping now restarts the 60-day window, and it is saved before returning true.
        rateAppStatus.timestamp = now
        updateRateAppStatus(rateAppStatus)

        return true
    }

    /**
     * Loads [ReceiptData] into [receiptState].
     */
    suspend fun displayData(receiptInfo: GetLatestChargeResponse) = run {
        // The raw charge values are logged before mapping, so the event is sent even if mapping
        // fails.
        analytics.logEvent(
            AnalyticsEvents.chargingSummaryReceived, mapOf(
                "start_time" to receiptInfo.startTime,
                "stop_time" to receiptInfo.stopTime,
                "kWh" to receiptInfo.wattHour,
                "cost" to receiptInfo.priceCents,
                "currency" to receiptInfo.currency
            )
        )

        // The receipt is marked shown only after receiptState has been set.
        summaryMapper.mapToReceiptDisplayable(receiptInfo).let {
            receiptState.value = it
            summaryRepository.markReceiptShown(receiptInfo.id)
        }
    }

    suspend fun onCloseReceiptView() {
        // events maps the ReceiptRateCheck written here to CloseEvent carrying the rating
        // decision.
        val viewActionState = viewAction as MutableStateFlow<ReceiptViewAction?>
        val checkRating = checkRateAppStatus()
        viewActionState.value = ReceiptRateCheck(checkRating)
    }

    /**
     * Saves the entered email and odometer reading, then sends the receipt by email, or closes the
     * view when no address was entered.
     */
    fun onDoneClicked(emailAddress: String, odometerText: String?) {
        // The address is stored even when it is empty.
        viewModelScope.launch {
            (localStore.store as DiskDataStore).put("emailAddress", emailAddress)
            // Null or non-numeric odometer text saves 0.
            odometer.saveNewValue(odometerText?.toIntOrNull() ?: 0)
            if (emailAddress.isNotEmpty()) {
                onDoneClickedWithEmailAddressFlow(emailAddress)
            } else {
                onCloseReceiptView()
            }
        }
    }

    fun openFeedbackPositive() {
        viewModelScope.launch { attachable.openUrlFromKey(ResourceStringKeys.UrlFeedbackPositive) }
    }

    /** Opens the calibration-law (Eichrecht) document of the receipt. */
    fun openEichrecht() {
        // Nothing opens when the receipt or its path is missing.
        viewModelScope.launch { getEichrechtLink()?.let { attachable.openPdf(it) } }
    }

    fun showEichrechtInformation() {
        viewModelScope.launch {
            attachable.navigateWithoutArgs(
                commonDialog(
                    "EichrechtInformation",
                    title = R.string.receipt_report_eichrecht_information_title,
                    subtitle = R.string.receipt_report_eichrecht_information_subtitle,
                    description = R.string.receipt_report_eichrecht_information_description
                )
            )
        }
    }

    fun openImpactLearnMore() {
        viewModelScope.launch {
            // The flag is set before the URL opens, so it holds even if opening fails.
            impactLearnState.value = true
            attachable.openUrlFromKey(ResourceStringKeys.UrlImpactLearnMore)
        }
    }

    /**
     * A null throwable is passed on to httpErrorDialog unchanged; after the dialog, the view
     * closes through the usual rate-check path.
     */
    suspend fun sendReceiptError(throwable: Throwable?, logMessage: String?) {
        Logger.log("sendReceiptError: throwable=$throwable, logMessage=$logMessage")
        val dialog = httpErrorDialog(throwable, support)
        attachable.navigateWithoutArgs(dialog)
        onCloseReceiptView()
    }

    /**
     * The list from preferences is changed in place, so it must be mutable; any entry with the
     * same userId is replaced, and the whole list is written under "RateAppStatus".
     */
    suspend fun updateRateAppStatus(rateAppStatus: RateAppStatus) {
        val rateAppStatuses = localStore.rateAppStatus.first().list
        rateAppStatuses.removeIf { it.userId == rateAppStatus.userId }
        rateAppStatuses.add(rateAppStatus)

        val statusList = RateAppStatusesList().apply { list = rateAppStatuses }

        (localStore.store as DiskDataStore).putValue("RateAppStatus", statusList)
    }
}
