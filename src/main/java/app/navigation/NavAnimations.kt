package app.navigation

import android.view.Window
import androidx.core.view.WindowCompat

/** Window and navigation helpers under their short names (the launcher's one so far). */
object NavAnimations {
    /** WindowCompat.setDecorFitsSystemWindows: false lets the content draw behind the system bars. */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
