package fi.melranex.features.profile.fragment

import chargehistory.HomeSetupViewModel
import events.FleetReimbursementNavigation

internal suspend fun HomeEditChargerViewModel.openHomeSetupFleetReimbursementAction() {
    val action = if (HomeSetupViewModel.icon.resId == 13) {
        FleetReimbursementNavigation("from_edit_home_charger_fragment")
    } else {
        FleetReimbursementNavigation("from_edit_home_charger_fragment")
    }
    // The origin string travels inside the navigation event; no arguments are passed.
    navigationHandler.navigateWithoutArgs(action)
}
