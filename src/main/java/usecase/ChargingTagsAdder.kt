package usecase

import app.domain.models.ChargingTag
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import rfidtag.RfidResponse
import tagrepository.ChargingTagsRepository

/** Adds a charging tag to the account on the backend. */
class ChargingTagsAdder(val repository: ChargingTagsRepository) {
    suspend fun add(tag: ChargingTag) {
        (repository as BrasaRoRepositoryImpl).remoteDataSource.api.addRfid(RfidResponse(tag.id, tag.title))
    }
}
