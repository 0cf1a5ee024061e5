package app.navigation

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.l_2
import fi.melranex.R

/** Window and navigation helpers under their short names. */
object NavAnimations {
    /** WindowCompat.setDecorFitsSystemWindows: false lets the content draw behind the system bars. */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }

    /** A screen opened from the bottom slides up in and back down out. */
    @JvmStatic
    fun fromBottom(builder: NavOptionsBuilder) = builder.anim {
        enter = R.anim.nav_bottom_enter
        exit = R.anim.nav_bottom_exit
        popEnter = R.anim.nav_bottom_exit
        popExit = R.anim.nav_top_enter
    }

    /** The default screen change: the new screen slides in and slides back out when popped. */
    @JvmStatic
    fun applyDefaults(builder: NavOptionsBuilder) = builder.anim {
        enter = R.anim.slide_in_left
        popExit = R.anim.slide_out_right
    }

    @JvmStatic
    fun applyDefaultAnimations(builder: l_2) = applyDefaults(builder.builder)
}

fun fromBottom(builder: NavOptionsBuilder) = NavAnimations.fromBottom(builder)
