/*
 * Exposes the receipt list and refreshes it, choosing the source by login state. Logged-in users
 * get the repository's receipts, while other users get receipts keyed to the device id. The list
 * and a refresh lambda are both handed to stateOfEmptyList. Refresh reads the first login state
 * and device id and calls the matching repository refresh, and reload clears the repository.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase.receipts

import kotlinx.datetime.LocalDate as CardContext
import fi.melranex.core.util.stateOfEmptyList
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import receiptstore.ReceiptStore

public class RetrieveReceipts(
    private val receiptsRepository: ReceiptStore,
    private val authSource: IsLoggedInUseCase,
    private val paymentSource: RetrieveDeviceId,
) {

    public suspend operator fun invoke(
        billIdLimit: CardContext?,
        billNumberLimit: CardContext?,
    ) = stateOfEmptyList({ refresh(billIdLimit, billNumberLimit) }) {
        // flatMapLatest drops the previous inner flow whenever the login state changes, so logging
        // out switches from account receipts to device receipts.
        authSource.isLoggedIn().flatMapLatest { isLoggedIn ->
            if (isLoggedIn) {
                receiptsRepository.receipts
            } else {
                var authTypeSource: Flow<String> = paymentSource.getDeviceIdFlow()
                authTypeSource = authTypeSource.filterNotNull()
                // Blank device ids are skipped, so OTP receipts are never requested for an empty
                // id, and each new id switches the inner flow.
                authTypeSource = authTypeSource.filter { it.isNotBlank() }

                authTypeSource.flatMapLatest { authValue ->
                    receiptsRepository.getReceiptsOtp(authValue)
                }
            }
        }
    }

    public suspend fun reload() {
        receiptsRepository.clear()
    }

    public suspend fun refresh(billIdLimit: CardContext?, billNumberLimit: CardContext?) {
        val deviceId = paymentSource.getDeviceIdFlow().first()
        val isLoggedIn = authSource.isLoggedIn().first()
        // if user is not logged in and device id is not available, we can't fetch receipts
        if (!isLoggedIn && deviceId.isBlank()) {
            return
        }
        // Both date limits are passed through unchanged to whichever refresh runs.
        if (isLoggedIn) {
            receiptsRepository.refreshReceipts(billIdLimit, billNumberLimit)
        } else {
            receiptsRepository.refreshReceiptsOtp(deviceId = deviceId, billIdLimit, billNumberLimit)
        }
    }
}
