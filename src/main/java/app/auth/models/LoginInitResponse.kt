/*
 * Login-initiation response holding an access token and a list of Emp entries, which is empty when
 * the input omits the key.
 */
package app.auth.models

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.Emp
import kotlinx.serialization.Serializable

@Serializable
data class LoginInitResponse(
    val accessToken: AccessTokenResponse,
    val availableEMPs: List<Emp> = emptyList()
) {
    companion object{}
}
