package navsteps

import androidx.navigation.NavDirections
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.nav2.NavOperation
import app.nav2.NavWrapper

/** One navigation step: the given directions with the options that [options] builds. */
fun just(directions: NavDirections, options: NavOptionsBuilder.() -> Unit): NavOperation =
    NavWrapper(directions, navOptions(options))
