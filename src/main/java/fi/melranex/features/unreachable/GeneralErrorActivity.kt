/*
 * Shows one themed layout and, when finishing, plays its own exit animations instead of the
 * default transition.
 */
package fi.melranex.features.unreachable

import android.os.Bundle
import fi.melranex.ui.base.BaseActivity

class GeneralErrorActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        setTheme(2132082700)
        super.onCreate(bundle)
        setContentView(2131558430)
    }

    override fun onPause() {
        // The check limits the custom animations to finishing, so a pause that only backgrounds
        // the activity keeps the default transition.
        if (isFinishing) {
            overridePendingTransition(2130772020, 2130772032)
        }
        super.onPause()
    }
}
