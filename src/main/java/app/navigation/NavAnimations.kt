package app.navigation

import fi.melranex.customview.ProfileEditText
import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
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

    /** Shows the soft keyboard for [view]. */
    @JvmStatic
    fun showKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Re-checks [view]'s label and lines against its current text, as after an edit. */
    @JvmStatic
    fun resetView(view: ProfileEditText) =
        ProfileEditText.onTextChanged(view, view.getText(), view.hasFocus(), ProfileEditText.DEFAULT_MODE)

    /** Moves the focus to [view] and shows the keyboard for it. */
    @JvmStatic
    fun focusView(view: View) {
        view.requestFocus()
        showKeyboard(view)
    }
}

fun fromBottom(builder: NavOptionsBuilder) = NavAnimations.fromBottom(builder)
