package app.ui

import androidx.navigation.NavOptionsBuilder
import app.navigation.NavAnimations
import fi.melranex.R

/**
 * The navigation options a setup step opens the next one with; [index] names the calling step.
 * Each applies the app's default screen change. Typing the code by hand from the scanner (8) and an
 * accepted scanned code (11) go on from the setup's one pager of steps, as a typed code does.
 */
class NavigationOptions(val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        NavAnimations.applyDefaults(builder)
        if (index == 8 || index == 11) builder.popUpTo(R.id.homeSetup) {}
    }
}
