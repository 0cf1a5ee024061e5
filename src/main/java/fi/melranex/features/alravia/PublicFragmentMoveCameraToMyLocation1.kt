/*
 * Centres the camera on the user's location and closes search if connectionState is Search.
 */
package fi.melranex.features.alravia

import app.alravia.Search

internal suspend fun PublicFragment.publicFragmentMoveCameraToMyLocation1() {
    clusterHelper.moveCameraToMyLocation()

    if (viewModel.connectionState.value is Search) {
        viewModel.onCloseSearchClicked()
    }
}
