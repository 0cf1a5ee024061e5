/*
 * Moves from the scan-code screen to the enter-code screen by passing a fixed action id and a
 * navigation option value to the attachable's navigateWithBuilder.
 */
package fi.melranex.features.ixretra

import androidx.navigation.ActionOnlyNavDirections
import app.ui.NavigationOptions
import fi.melranex.R

internal class EnterCodeAction(private val viewModel: HomeSetupScanCodeViewModel) {

    suspend operator fun invoke() = viewModel.attachable.navigateWithBuilder(
        ActionOnlyNavDirections(R.id.action_homeSetupScanCode_to_homeSetupEnterCode),
        NavigationOptions(8),
    )

}
