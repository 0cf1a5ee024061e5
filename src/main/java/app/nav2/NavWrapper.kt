package app.nav2

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/** Navigates with the given directions, options and extras. */
class NavWrapper(
    val directions: NavDirections,
    val options: NavOptions? = null,
    val extras: Navigator.Extras? = null,
) : NavOperation
