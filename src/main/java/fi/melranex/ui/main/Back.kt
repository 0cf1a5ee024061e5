/*
 * Picks where back navigation leads from the current destination of attachableDialogs.
 */
package fi.melranex.ui.main

import fi.melranex.R

/**
 * Handle back button behavior.
 */
suspend fun MainActivityViewModel.back() {
    when (attachableDialogs.currentNavigationId()) {
        // These four pages go back to the map page, and every other destination goes to the start.
        R.id.chargingFragment,
        R.id.emptyMapFragment,
        R.id.stationFragment,
        R.id.stationListFragment,
        -> attachableDialogs.navigateToAction(R.id.action_global_mapFragment, false)

        else -> attachableDialogs.navigateToStart()
    }
}
