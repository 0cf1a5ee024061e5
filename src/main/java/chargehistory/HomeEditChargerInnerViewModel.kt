package chargehistory

import androidx.lifecycle.ViewModel
import fi.melranex.features.profile.fragment.HomeEditChargerViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/** The home-charger edit screen's inner view model (ScopedFactory2 18): opens its dialogs through [navigator]. */
class HomeEditChargerInnerViewModel(
    val homeEditChargerViewModel: HomeEditChargerViewModel,
    val navigator: NavigationViewModel,
) : ViewModel()
