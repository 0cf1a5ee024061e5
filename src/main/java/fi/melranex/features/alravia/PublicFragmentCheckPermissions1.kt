package fi.melranex.features.alravia

import fi.melranex.refactor.utils.launchInLifecycleScope

internal suspend fun PublicFragment.publicFragmentCheckPermissions1() {
    // Suspends until the permission prompt resolves: true centres the camera on the user, false
    // moves the map to the default location.
    if (
        attachableUi.value.requestPermissionsWithText(
            titleStringResource = R.string.location_permission_rationale_title,
            messageStringResource = R.string.location_permission_rationale_text,
            settingsButtonStringResource = R.string.location_settings,
            actionButtonStringResource = R.string.ok
        )
    ) {
        // location permission granted
        launchInLifecycleScope {
            publicFragmentMoveCameraToMyLocation1()
        }
    } else {
        // location permission not granted
        launchInLifecycleScope {
            publicFragmentMoveMapToDefaultLocation1()
        }
    }
}
