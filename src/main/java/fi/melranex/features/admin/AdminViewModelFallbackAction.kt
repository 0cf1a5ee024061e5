package fi.melranex.features.admin

/**
 * Fallback action for errorWithHelpButtonAndFallbackAction
 */
internal suspend fun AdminViewModel.errorWithHelpButtonFallback() {
    // The label marks this request as coming from the fallback action.
    sendRequest("Fallback")
}
