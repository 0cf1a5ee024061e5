/*
 * Navigates to fleet reimbursement without arguments, passing a fixed origin string to
 * FleetReimbursementNavigation.
 */
package fi.melranex.features.profile.fragment

import events.FleetReimbursementNavigation

internal suspend fun HomeEditChargerViewModel.openHomeSetupFleetReimbursementAction() {
    val action = FleetReimbursementNavigation("from_edit_home_charger_fragment")
    navigationHandler.navigateWithoutArgs(action)
}
