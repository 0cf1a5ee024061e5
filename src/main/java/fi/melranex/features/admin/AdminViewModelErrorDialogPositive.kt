package fi.melranex.features.admin

/**
 * Positive response for error dialog
 */
internal suspend fun AdminViewModel.errorDialogPositive() {
    // The label tells the two dialog buttons apart in the request sent.
    sendRequest("Positive")
}
