package base

import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import fi.melranex.refactor.profile.changepassword.getFragment

/** Navigates the navigation host that this container holds with [directions]. */
fun FragmentContainerView.navigate(directions: NavDirections) = getFragment<NavHostFragment>().navController.navigate(directions)
