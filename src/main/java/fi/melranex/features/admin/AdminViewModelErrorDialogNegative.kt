package fi.melranex.features.admin

/**
 * Negative response for error dialog
 */
internal suspend fun AdminViewModel.errorDialogNegative() {
    // The label tells the two dialog buttons apart in the request sent.
    sendRequest("Negative")
}
