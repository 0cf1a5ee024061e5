package chargehistory

import androidx.lifecycle.ViewModel
import fi.melranex.features.profile.fragment.HomeEditChargerViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/** The home-charger settings view model (ScopedFactory2 17); no screen reads a member of it. */
class HomeEditChargerSettingsViewModel(
    val editCharger: HomeEditChargerViewModel,
    val navigator: NavigationViewModel,
) : ViewModel()
