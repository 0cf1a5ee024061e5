/*
 * Checks for the receipt of a finished charge and stores the response in newReceiptState.
 * checkForNewReceipt starts a job that is guarded by isCheckingReceipt. That job calls
 * getCheckForNewReceiptObservable, which reads the device id and login state once, wraps
 * fetchLatestCharge in a flow with retries, error handling and a two-minute timeout, and returns
 * the first value emitted. The init block clears newReceiptState on each ChargeLogic stop command
 * and resets the guard when the login state changes.
 */
package fi.melranex.features.summary

import analytics.AnalyticsTrackerWrapper
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.logic.charging.RequestChargeStatus
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.timeout
import app.di.lambdas.CoroutineLauncher
import charging2.GetLatestChargeResponse
import flows.createFlowsHandler
import kotlinx.coroutines.flow.retryWhen
import receipt.ReceiptState
import kotlin.time.Duration.Companion.minutes

class ReceiptLogic(
    internal val charging: RequestChargeStatus,
    private val auth: IsLoggedInUseCase,
    internal val receiptsUseCase: RetrieveReceipts,
    private val analytics: AnalyticsTrackerWrapper,
    internal val localStore: UserPreferencesFlows,
    private val chargingState: ChargeLogic,
    private val paymentRepository: RetrieveDeviceId,
) : CoroutineLauncher by createFlowsHandler() {
    /**
     * Guards against overlapping checks: it is set when a check starts and cleared in that check's
     * finally block and on login changes, and a call made while it is true returns without
     * checking.
     */
    var isCheckingReceipt = false

    val newReceiptState = MutableStateFlow<GetLatestChargeResponse?>(null)

    val receiptState = MutableStateFlow<ReceiptState?>(null)

    init {

        // Each stop command resets the held response to null, so the next check passes a null id.
        chargingState.stopCommandFlow.launchDefault {
            newReceiptState.emit(null)
        }
        // filterNotNull and distinctUntilChanged limit the reset to the first known login value
        // and each later change.
        auth.isLoggedIn().filterNotNull().distinctUntilChanged().launchDefault {
            isCheckingReceipt = false
        }
    }

    @OptIn(FlowPreview::class)
    suspend fun getCheckForNewReceiptObservable(
        waitUntilTimeMillis: Int?,
        sendReceiptIfError: Boolean,
    ): GetLatestChargeResponse {
        val deviceId = paymentRepository.getDeviceIdFlow().first()
        val isLoggedIn = auth.isLoggedIn().first()

        // Without a login and without a device id there are no charges to look up
        if (!isLoggedIn && deviceId.isEmpty()) {
            // This is thrown before any flow is built, so neither the retry nor the timeout
            // applies, and checkForNewReceipt catches it.
            throw NoChargesException()
        }
        // The whole wait, retries included, fails with a timeout after two minutes; errors
        // are rethrown only when sendReceiptIfError is false.
        return flow {
            // fetchLatestCharge emits into this collector, and first() below takes its first value
            // and then cancels the flow.
            fetchLatestCharge(this, waitUntilTimeMillis, sendReceiptIfError)
        }.retryWhen { cause, attempt -> retryDecision(cause, sendReceiptIfError, attempt) }.catch { error ->
            if (!sendReceiptIfError) {
                throw error
            }
        }.timeout(2.minutes)
            .first()
    }

    fun receiptShowed(chargeId: Int) {
        launchJob {
            markReceiptShown(chargeId)
        }
    }

    fun checkForNewReceipt(
        navigate: NavigationViewModel,
        checkNoCharges: Boolean,
        checkImmediately: Boolean,
    ) {
        launchJob {
            // Requests that arrive during a check are dropped, not queued.
            if (isCheckingReceipt) {
                return@launchJob
            }
            isCheckingReceipt = true
            try {
                val receipt = getCheckForNewReceiptObservable(
                    newReceiptState.value?.id,
                    sendReceiptIfError = checkImmediately,
                )
                // MainActivityViewModel opens the receipt screen for it.
                newReceiptState.value = receipt
            } catch (e: NoChargesException) {
                // Only this case writes the receipt error flag, and only when the caller asks for
                // it.
                if (checkNoCharges) {
                    localStore.setReceiptError(true)
                }
            } finally {
                // This runs on success, on NoChargesException and on any other exception or
                // cancellation, so the guard is cleared however the job ends.
                isCheckingReceipt = false
            }
        }
    }
}
