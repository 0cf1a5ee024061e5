package fi.melranex.sharedlogic.refactored.domain.usecase.brasaro

import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import tagrepository.ChargingTagsRepository
import rfidtag.RfidOrderRequestBody
import rfidtag.RfidTagOrderResponse

/**
 * Use case for ordering a new ChargingTag.
 * Handles the business logic of initiating a charging tag order.
 */
class OrderNewChargingTagUseCase(
    private val rfidRepository: ChargingTagsRepository,
    private val accountRepository: RetrieveUser
) {
    /**
     * Initiates the order of a new ChargingTag.
     * @return RfidTagOrderResponse if successful
     * @throws Exception if the order request fails
     */
    suspend operator fun invoke(): RfidTagOrderResponse {
        // The repository must be a BrasaRoRepositoryImpl, or this cast throws
        // ClassCastException. A failed submit throws before the account refresh runs.
        val orderResponse = (rfidRepository as BrasaRoRepositoryImpl).remoteDataSource.api.submitRfidTagOrder(RfidOrderRequestBody())
        // A failed account refresh does not fail the order
        runCatching { accountRepository.refresh() }
        return orderResponse
    }
}
