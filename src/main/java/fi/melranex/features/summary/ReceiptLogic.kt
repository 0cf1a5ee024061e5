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
import kotlinx.coroutines.launch
import app.di.lambdas.CoroutineLauncher
import kotlin.time.Duration.Companion.minutes

/**
 * Shares one coroutine scope, so login-state and pending-stop collectors and every launched check
 * run for the life of this instance.
 */
class ReceiptLogic(
    private val charging: RequestChargeStatus,
    private val auth: IsLoggedInUseCase,
    private val receiptsUseCase: RetrieveReceipts,
    private val analytics: AnalyticsTrackerWrapper,
    private val localStore: UserPreferencesFlows,
    private val chargingState: ChargeLogic,
    private val paymentRepository: RetrieveDeviceId,
) : CoroutineLauncher by CoroutineLauncher() {
    /**
     * Set while a check runs, so a second checkForNewReceipt call returns without checking;
     * cleared in finally and whenever the login state changes.
     */
    var isCheckingReceipt = false

    val newReceiptState = MutableStateFlow<Int?>(null)

    init {

        // Every pending stop clears the wait-until time, so the next check passes null to
        // awaitReceipt.
        chargingState.stopCommandFlow.collectIn {
            newReceiptState.emit(null)
        }
        // distinctUntilChanged means only a real login or logout releases the guard, not repeats
        // of the same value.
        auth.isLoggedIn().filterNotNull().distinctUntilChanged().collectIn {
            isCheckingReceipt = false
        }
    }

    @OptIn(FlowPreview::class)
    suspend fun getCheckForNewReceiptObservable(
        waitUntilTimeMillis: Int?,
        sendReceiptIfError: Boolean,
    ): ReceiptShowActionData {
        val deviceId = paymentRepository.deviceId().first()
        val isLoggedIn = auth.isLoggedIn().first()

        // Without a login and without a device id there are no charges to look up
        if (!isLoggedIn && deviceId.isEmpty()) {
            throw NoChargesException()
        }
        // The whole wait, awaitReceipt included, fails with a timeout after two minutes; errors
        // are rethrown only when sendReceiptIfError is false.
        return flow {
            emit(receiptsUseCase.awaitReceipt(waitUntilTimeMillis, sendReceiptIfError))
        }.catch { error ->
            if (!sendReceiptIfError) {
                throw error
            }
        }.timeout(2.minutes)
            .first()
    }

    fun receiptShowed(chargeId: Int) {
        launch {
            receiptsUseCase.receiptShown(chargeId)
            // The pending id is removed only after receiptShown returns; if that throws, the id
            // stays stored.
            localStore.removePendingReceiptId(chargeId.toString())
        }
    }

    fun checkForNewReceipt(
        navigate: NavigationViewModel,
        checkNoCharges: Boolean,
        checkImmediately: Boolean,
    ) {
        launch {
            if (isCheckingReceipt) {
                return@launch
            }
            isCheckingReceipt = true
            try {
                val receipt = getCheckForNewReceiptObservable(
                    newReceiptState.value,
                    sendReceiptIfError = checkImmediately,
                )
                navigate.navigateForRoot { navigateToReceiptDestination(receipt) }
            } catch (e: NoChargesException) {
                // No login and no device id becomes a stored receipt error only when the caller
                // asks for it; otherwise nothing happens.
                if (checkNoCharges) {
                    localStore.setReceiptError(true)
                }
            } finally {
                isCheckingReceipt = false
            }
        }
    }
}
