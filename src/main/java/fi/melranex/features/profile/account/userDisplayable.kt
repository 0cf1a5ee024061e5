package fi.melranex.features.profile.account

import ralnonor.UserDataResponse
import api.serialization.SellerAssetConfigResponse

/** User using given data if present */
internal fun AccountManagementViewModel.userDisplayable(
    user: UserDataResponse?,
    asset: SellerAssetConfigResponse?
) = user?.let { productsFlow.toProfileDisplay(it, asset) }
