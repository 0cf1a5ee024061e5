package fi.melranex.features.ixretra.ui

import android.view.View
import fi.melranex.R
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import ixretra.AddHomeChargerRequestBody
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import session.UserLogout
import standin.StandInClients
import standin.runTurningMainLooper
import standin.shown
import standin.turnMainLooperUntil

/** Job 18: signed out while her Home tab shows her home charger, the tab no longer shows the charger's frame (the frames follow the ui state too). */
@RunWith(RobolectricTestRunner::class)
class HomeTabSignOutTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun signingOutHidesTheHomeChargersFrame() {
        val api = clients.signedInApi()
        runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        clients.useSignedInClients()
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!.childFragmentManager
        val frame = shown<PrivateFragment>(tabs).bindingHolder.get().fragmentHomeFrameNormal
        turnMainLooperUntil { frame.isShown }

        runTurningMainLooper { clients.auth.logout(UserLogout) }
        turnMainLooperUntil { !frame.isShown }
    }
}
