/*
 * Waits 1.5 seconds, then navigates from the scan-code screen to home setup through the
 * attachable.
 */
package fi.melranex.features.ixretra

import androidx.navigation.ActionOnlyNavDirections
import app.ui.NavigationOptions
import fi.melranex.R
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class OpenHomeSetupAction(private val viewModel: HomeSetupScanCodeViewModel) {

    suspend operator fun invoke() {
        // The delay suspends the caller, so cancelling its coroutine during the wait skips the
        // navigation.
        delay(duration = 1500.milliseconds)
        viewModel.attachable.navigateWithBuilder(
            ActionOnlyNavDirections(R.id.action_homeSetupScanCode_to_homeSetup),
            NavigationOptions(11),
        )
    }

}
