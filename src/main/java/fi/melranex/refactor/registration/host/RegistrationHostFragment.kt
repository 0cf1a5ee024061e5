package fi.melranex.refactor.registration.host

import androidx.navigation.fragment.navArgs
import app.ui3.BasePresenterFragment
import app.databinding.FragmentContainerBinding
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragment
import registration.RegistrationHostArgs

class RegistrationHostFragment : BasePresenterFragment<FragmentContainerBinding>(R.layout.fragment_registration_host) {

    private val navArgs by navArgs<RegistrationHostArgs>()

    override fun onPresenterReady(binding: FragmentContainerBinding) {
        val navController = binding.container.getFragment<CommonNavHostFragment>().navController
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_registration)
        // The start destination must be set before setGraph; skipCountry starts at the intro
        // screen instead of country of residence.
        navGraph.setStartDestination(
            if (navArgs.skipCountry) {
                R.id.introFragment
            } else {
                R.id.countryOfResidenceFragment
            },
        )
        // The host's own arguments are passed on to the nested graph's start destination.
        navController.setGraph(navGraph, arguments)
    }
}
