/*
 * Maps user data and an optional seller asset config to a profile display through the mapper,
 * returning it typed as Any.
 */
package fi.melranex.features.profile.brasaro.order

import app.charging.ProfileDisplayMapper
import api.serialization.SellerAssetConfigResponse
import ralnonor.UserDataResponse

internal class UserLambda(private val mapper: ProfileDisplayMapper) {
    operator fun invoke(
        user: UserDataResponse,
        config: SellerAssetConfigResponse?,
    ): Any = mapper.toProfileDisplay(user, config)
}
