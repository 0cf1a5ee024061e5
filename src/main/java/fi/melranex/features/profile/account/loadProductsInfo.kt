/*
 * Resets the option count to zero, reloads products from the auth domain, using an empty list when
 * none arrive, then loads more options.
 */
package fi.melranex.features.profile.account

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun AccountManagementViewModel.loadProductsInfo() {
    currentMoreOption.value = 0
    productOptions.value =
        authDomain()
            .firstOrNull()?.products ?: listOf()
    loadMoreOptions()
}
