package fi.melranex.refactor.base

import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.ui.helpers.getFragment

/** Navigates the nav host that this container holds, as a screen with its own inner graph does. */
fun FragmentContainerView.navigate(directions: NavDirections) =
    getFragment<NavHostFragment>().navController.navigate(directions)

/** The entries on this controller's back stack as far as navigation 2.3 shows them: the current one, if any. */
val NavController.backQueue: List<NavBackStackEntry> get() = listOfNotNull(currentBackStackEntry)
