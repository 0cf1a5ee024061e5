/*
 * Navigation host for the home setup graph, bound to HomeSetupViewModel.
 */
package fi.melranex.features.ixretra

import fi.melranex.R
import app.navigation.BaseViewModelNavFragment

class HomeSetupHostFragment : BaseViewModelNavFragment<HomeSetupViewModel>(R.navigation.home_setup_graph, HomeSetupViewModel::class)
