/*
 * Hosts the launch screen. It applies AppTheme before super.onCreate, then draws edge to edge and
 * sets the splash layout.
 */
package fi.melranex.ui.splash

import android.os.Bundle
import binding.ActivityBinder
import fi.melranex.R
import fi.melranex.ui.base.BaseActivity
import app.navigation.NavAnimations

class LauncherActivity : BaseActivity() {
    companion object {
        /**
         * LauncherViewModel sets this to true when startup begins or the main screen is requested,
         * and nothing shown resets it.
         */
        @JvmField
        var startRequested: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        NavAnimations.setDecorFitsSystemWindows(window, false)

        ActivityBinder.setContentView(this, R.layout.activity_core_splash_screen)

    }
}
