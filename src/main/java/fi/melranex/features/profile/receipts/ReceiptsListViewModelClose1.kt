/*
 * Closes the current screen immediately through the file attacher.
 */
package fi.melranex.features.profile.receipts

internal suspend fun ReceiptsListViewModel.closeScreen() {
    fileAttacher.closeCurrentNow()
}
