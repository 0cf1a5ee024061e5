/*
 * Hosts the home charger edit navigation graph, handing its base class that graph and
 * HomeEditChargerViewModel's class.
 */
package fi.melranex.features.profile.fragment

import app.navigation.BaseViewModelNavFragment
import fi.melranex.R

class HomeEditChargerHostFragment :
    BaseViewModelNavFragment<HomeEditChargerViewModel>(R.navigation.home_edit_charger, HomeEditChargerViewModel::class)
