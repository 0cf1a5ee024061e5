/*
 * Builds a profile display from user data and an optional seller asset config by passing both to
 * toProfileDisplay.
 */
package fi.melranex.features.profile.deleteaccount

import app.charging.ProfileDisplayMapper
import api.serialization.SellerAssetConfigResponse
import ralnonor.UserDataResponse

internal fun ProfileDisplayMapper.user(
    userData: UserDataResponse,
    sellerAsset: SellerAssetConfigResponse?,
) = toProfileDisplay(userData, sellerAsset)
