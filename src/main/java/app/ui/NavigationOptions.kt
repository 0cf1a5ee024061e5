package app.ui

import androidx.navigation.NavOptionsBuilder
import app.navigation.NavAnimations

/**
 * The navigation options a setup step opens the next one with; [index] names the calling step.
 * Each applies the app's default screen change.
 */
class NavigationOptions(val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = NavAnimations.applyDefaults(builder)
}
