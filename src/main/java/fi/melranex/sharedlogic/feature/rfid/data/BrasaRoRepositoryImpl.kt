/*
 * Implements the charging-tag repository over the API and a local store. Deletion calls the remote
 * API directly and turns two specific error codes into a domain error. Refresh overwrites the
 * stored tag list with a fresh remote fetch.
 */
package fi.melranex.sharedlogic.feature.rfid.data

import http.ApiErrorCodes
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.rfid.domain.RequestDeleteChargingTag
import localstore.ChargingTagsLocalStore
import tagrepository.ChargingTagsRepository

class BrasaRoRepositoryImpl(
  val localStore: ChargingTagsLocalStore,
  val remoteDataSource: BrasaRoRemoteDataSource,
) : ChargingTagsRepository {

  override suspend fun deleteChargingTag(rfid: String) {
    try {
      remoteDataSource.api.removeRfid(rfid)
    } catch (e: HandledHttpException) {
      // Only these API error codes are reported as a domain delete failure
      throw if (e.statusCode == ApiErrorCodes.RFID_DELETE_FAILED.code || e.statusCode == ApiErrorCodes.RFID_DELETE_REJECTED.code) {
        RequestDeleteChargingTag.DeleteChargingTagError.DeleteFailed(e.apiMessage)
      } else {
        // Any other HandledHttpException is rethrown unchanged, and other exception types are
        // never caught here.
        e
      }
    }
  }

  override suspend fun refreshBrasaRo() {
    val brasaRo = remoteDataSource.getBrasaRo()

    // The whole list is replaced, so tags that are gone remotely also drop out locally. A failing
    // fetch throws before this line and leaves the old list in place.
    localStore.tags.value = brasaRo
  }
}
