/*
 * Shows a location permission rationale through attachableUi.request and moves the map according
 * to its Boolean result.
 */
package fi.melranex.features.alravia

import fi.melranex.R
import fi.melranex.refactor.utils.launchInLifecycleScope

internal suspend fun PublicFragment.publicFragmentCheckPermissions1() {
    if (
        attachableUi.request(
            title = R.string.location_permission_rationale_title,
            body = R.string.location_permission_rationale_text,
            yes = R.string.location_settings,
            cancel = R.string.ok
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
