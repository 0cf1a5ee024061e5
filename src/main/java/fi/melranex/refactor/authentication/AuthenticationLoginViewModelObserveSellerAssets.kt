/*
 * Suspends until the seller assets flow emits its first value.
 */
package fi.melranex.refactor.authentication

import kotlinx.coroutines.flow.first

internal suspend fun AuthenticationLoginViewModel.observeSellerAssets() {
    sellerAssets().first()
}
