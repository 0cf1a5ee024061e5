package fi.melranex.features.profile.fragment

import animations.fromBottom
import directions.DialogIconResource

internal suspend fun HomeEditChargerViewModel.openSelectCurrentLimitAction() {
    val builder = DialogIconResource(2131361917)
    // Opened with fromBottom passed as the animation function.
    navigationHandler.navigateWithBuilder(
        builder = builder,
        animations = ::fromBottom,
    )
}
