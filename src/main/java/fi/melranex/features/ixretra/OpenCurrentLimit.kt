package fi.melranex.features.ixretra

import app.navigation.fromBottom
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import fi.melranex.features.ixretra.HomeSetupPagerViewModel
import kotlinx.coroutines.launch

/**
 * Navigates to the current limit view, animated from the bottom.
 */
fun HomeSetupPagerViewModel.openCurrentLimit() {
    // Runs in a coroutine, so the caller does not wait for the navigation.
    launch {
        attachable.navigateWithBuilder(DialogIconResource(R.id.current_limit_view)) {
            it.fromBottom()
        }
    }
}
