/*
 * Navigates by a fixed action id, wrapped in ActionOnlyNavDirections (imported as
 * DialogIconResource), with fromBottom passed as the builder function.
 */
package fi.melranex.features.profile.fragment

import app.navigation.fromBottom
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

internal suspend fun HomeEditChargerViewModel.openSelectCurrentLimitAction() {
    val builder = DialogIconResource(2131361917)
    navigationHandler.navigateWithBuilder(
        builder,
        ::fromBottom,
    )
}
