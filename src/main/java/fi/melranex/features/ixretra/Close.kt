package fi.melranex.features.ixretra

internal suspend fun HomeSetupViewModel.close() {
    // Closes the whole setup: back to its first screen, whose close closes the setup's host; success(false) also ends up here.
    attachable.navigateToStart()
    attachable.closeCurrentNow()
}
