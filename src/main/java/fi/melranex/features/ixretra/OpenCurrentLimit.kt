package fi.melranex.features.ixretra

import app.navigation.fromBottom
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import app.ui.CurrentLimitState as HomeSetupPagerViewModel
import fi.melranex.R

/**
 * Navigates to the current limit view, animated from the bottom.
 */
fun HomeSetupPagerViewModel.openCurrentLimit() {
    // Runs in a coroutine, so the caller does not wait for the navigation.
    launchJob {
        attachable.navigateWithBuilder(DialogIconResource(R.id.current_limit_view)) {
            fromBottom(this)
        }
    }
}
