package fi.melranex.refactor.registration.host

import androidx.navigation.fragment.navArgs
import app.ui3.BasePresenterFragment
import app.ui.helpers.getFragment
import app.databinding.FragmentContainerBinding
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragment
import registration.RegistrationHostArgs

class RegistrationHostFragment : BasePresenterFragment<
    FragmentContainerBinding
    >(R.layout.fragment_registration_host) {

    private val navArgs by navArgs<RegistrationHostArgs>()

    override fun onPresenterReady(binding: FragmentContainerBinding) {
        val navController = binding.container.getFragment<CommonNavHostFragment>().navController
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_registration)
        // The steps start at the intro screen; unless skipCountry is set, the country-of-residence
        // sheet opens over it, so closing the sheet shows the steps.
        // The host's own arguments are passed on to the nested graph's start destination.
        navController.setGraph(navGraph, arguments)
        if (!navArgs.skipCountry) navController.navigate(R.id.action_registration_to_country_of_residence)
    }
}
