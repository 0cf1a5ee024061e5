/*
 * Fetches one operator feature flag through the ApiV4Impl client, returning Success or Failure
 * rather than throwing on handled HTTP errors.
 */
package fi.melranex.sharedlogic.refactored.data.remote

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import network.client.ApiV4
import result.Failure
import result.Success

class UserRemoteDataSource(
    private val apiService: ApiV4,
) {
    suspend fun getFeatureFlag(operatorId: Int, flagName: String): Any {
        return try {
            val response = (apiService as ApiV4Impl).getFeatureFlag(operatorId, flagName)
            // A null enabled field reads as disabled.
            Success(response.enabled ?: false)
        } catch (e: HandledHttpException) {
            Failure(e)
        }
    }
}
