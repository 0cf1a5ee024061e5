/*
 * Opens the home charging screen by setting its layout after the base activity's onCreate has run.
 */
package fi.melranex.refactor.homecharging.editfleetsetting

import android.os.Bundle
import fi.melranex.R
import fi.melranex.ui.base.BaseActivity

class HomeChargingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_charging)
    }
}
