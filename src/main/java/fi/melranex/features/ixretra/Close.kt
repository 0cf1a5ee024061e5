package fi.melranex.features.ixretra

internal suspend fun HomeSetupViewModel.close() {
    // Closes the current screen immediately; success(false) also ends up here.
    attachable.closeCurrentNow()
}
