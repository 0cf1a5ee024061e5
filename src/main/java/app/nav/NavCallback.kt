/*
 * Runs one of several navigation actions chosen by kind and casts the argument to the type that
 * action needs; kinds 1 and 4 nest new callbacks with kinds 2 and 5.
 */
package app.nav

import androidx.navigation.l_2
import app.navigation.NavAnimations
import fi.melranex.R
import r0.N_2
import r0.d_2

class NavCallback(val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> NavAnimations.applyDefaultAnimations(p1 as l_2)
            1 -> (p1 as l_2).b(R.id.mainContentFragment, NavCallback(2))
            2 -> (p1 as N_2).a = false
            3 -> NavAnimations.applyDefaultAnimations(p1 as l_2)
            4 -> {
                (p1 as l_2).a(NavCallback(5))
            }
            else -> (p1 as d_2).run {
                // Any kind not matched above, including 5, sets these four animations.
                a = R.anim.nav_bottom_enter
                b = R.anim.nav_bottom_exit
                d = R.anim.nav_top_enter
                c = R.anim.nav_bottom_exit
            }
        }
    }
}
