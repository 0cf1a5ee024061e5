/*
 * Hosts the authentication layout and plays a slide animation when the screen finishes.
 */
package fi.melranex.refactor.authentication

import android.os.Bundle
import fi.melranex.R
import fi.melranex.ui.base.BaseActivity

class AuthenticationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.authentication_activity)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so these slide animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
