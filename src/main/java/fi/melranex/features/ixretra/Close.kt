package fi.melranex.features.ixretra

import fi.melranex.R

internal suspend fun HomeSetupViewModel.close() {
    // Closes the whole setup: from a later step back to its first screen, whose close closes the setup's host (on the first
    // screen, going to the start already closes the setup, and the close would then close the Home tab); success(false) also ends up here.
    if (attachable.currentNavigationId() != R.id.homeSetup) attachable.navigateToStart()
    attachable.closeCurrentNow()
}
