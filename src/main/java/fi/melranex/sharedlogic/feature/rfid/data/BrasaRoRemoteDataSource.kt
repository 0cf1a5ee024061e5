/*
 * Fetches the RFID list from the API and converts each entry into a ChargingTag domain model.
 */
package fi.melranex.sharedlogic.feature.rfid.data

import app.domain.models.ChargingTag
import network.client.ApiV4

class BrasaRoRemoteDataSource(val api: ApiV4) {

  suspend fun getBrasaRo(): List<ChargingTag> {
    val response = api.getRfid()
    // The rfid and label fields map to id and title, and a null type is replaced with an empty
    // kind.
    val brasaRo =
      response.map { chargingTag ->
        ChargingTag(
          id = chargingTag.rfid,
          title = chargingTag.label,
          kind = chargingTag.type ?: "",
        )
      }

    return brasaRo
  }
}
