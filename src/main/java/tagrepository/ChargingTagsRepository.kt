package tagrepository

/** The account's charging tags on the backend. */
interface ChargingTagsRepository {
    suspend fun deleteChargingTag(rfid: String)

    suspend fun refreshBrasaRo()
}
