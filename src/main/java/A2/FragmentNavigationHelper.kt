package A2

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** navigation-fragment's findNavController under the name this package gives it. */
object FragmentNavigationHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment) = Navigator(NavHostFragment.findNavController(fragment))

    /** A NavController under its short member names: q = navigate(directions). */
    class Navigator(val controller: NavController) {
        fun q(directions: NavDirections) = controller.navigate(directions)
    }
}
