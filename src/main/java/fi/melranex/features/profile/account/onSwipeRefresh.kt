/*
 * Refreshes account data and RFID tags, then reloads products in a launched task and clears
 * refreshing when that task completes.
 */
package fi.melranex.features.profile.account

import app.coroutines.launchTask

internal suspend fun AccountManagementViewModel.onSwipeRefresh() {
    accountDomain.refresh()
    profileLogic.updateRfidTags()
    launchTask { loadProductsInfo() }.invokeOnCompletion { refreshing = false }
}
