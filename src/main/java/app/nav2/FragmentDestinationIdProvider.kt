package app.nav2

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The nav controller of the graph that hosts [fragment], looked up on every call. */
class FragmentDestinationIdProvider(val fragment: Fragment) : NavControllerSource {
    override fun invoke(): NavController = NavHostFragment.findNavController(fragment)

    override fun destinationId(): Int? = invoke().currentDestination?.id
}
