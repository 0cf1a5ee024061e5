/*
 * Asks the retriever to refresh the seller notifications.
 */
package fi.melranex.features.sellernotifications

internal suspend fun ZalbeTixViewModel.checkNotificationsBody() {
    retriever.refresh()
}
