package fi.melranex.logic.charging

import charging.CurrentEventData
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody
import android.view.MotionEvent
import app.databinding.ProfileDetailBinding
import charging.ui.ChargeStartCommandCalled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.herApi
import standin.runTurningMainLooper
import standin.signInFromStart
import standin.turnMainLooperUntil

// Job 10, signed in from the app's start: while a charge runs on her home charger, the map tab's charging sheet's home charger
// and cost rows and its header open the Home tab, whose stop
// swipe ends the charge on the stand-in; the ended charge no longer counts as running.
@RunWith(RobolectricTestRunner::class)
class ChargingSheetTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aHomeChargesSheetHeaderOpensTheHomeTab() {
        var home = 0
        lateinit var api: ApiV4Impl
        val (main, host) = signInFromStart(clients) {
            api = clients.herApi()
            home = runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")).stationId }
        }
        val charges = GlobalContext.get().get<ChargeLogic>()
        // While the start request runs, the charge logic reports the start command (the Home tab's connecting state).
        val seen = mutableListOf<Any>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { charges.chargeStatus.collect { seen += it } }
        runTurningMainLooper {
            GlobalContext.get().get<HomeLogic>().getHomeChargers()
            charges.startCharge(CurrentEventData(stationId = home, evseId = home, isPublicChargerFree = false,
                stationName = null, stationAddress = null, stationCity = null), true)
        }
        turnMainLooperUntil { charges.isCharging.value && runTurningMainLooper { charges.isCurrentChargePrivate.first() } }
        watch.cancel()
        assertTrue(seen.toString(), ChargeStartCommandCalled.INSTANCE in seen)

        val map = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        map.binding!!.chargingBottomSheet.headerLayout.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PrivateFragment }
        // Back on the Map tab, its sheet's detail rows read her home charger (top) and the cost so far (bottom), each with
        // its arrow; a tap where each is drawn opens the Home tab too (issue 97.1).
        val labels = mutableListOf<String>()
        for (row in listOf<(PublicFragment) -> ProfileDetailBinding>({ it.binding!!.chargingBottomSheet.topDetail }, { it.binding!!.chargingBottomSheet.bottomDetail })) {
            main.requireViewById<android.view.View>(fi.melranex.R.id.mapFragment).performClick()
            turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PublicFragment)?.view != null }
            val shown = row(host.childFragmentManager.primaryNavigationFragment as PublicFragment)
            turnMainLooperUntil {
                shown.root.requestRectangleOnScreen(android.graphics.Rect(0, 0, shown.root.width, shown.root.height), true)
                !main.window.decorView.isLayoutRequested && shown.firstTextView.text.isNotEmpty() && shown.root.getGlobalVisibleRect(android.graphics.Rect())
            }
            labels += shown.secondTextView.text.toString()
            standin.screenshot(main, java.io.File("target/readable/charging-sheet-home-row-${labels.size}.png"))
            listOf(shown.secondTextView, shown.firstTextView, shown.secondImageView).forEach { standin.assertShownInWindow(it) }
            standin.tapAsShown(shown.root)
            turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PrivateFragment }
        }
        assertEquals(listOf("Home charger", "Cost so far"), labels)

        val stop = (host.childFragmentManager.primaryNavigationFragment as PrivateFragment).bindingHolder.get().timerCard.swipeView
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10_000f, 0f, 0))
        turnMainLooperUntil { !charges.isCharging.value }
        assertFalse(runTurningMainLooper { api.getLatestCharge(null, null, null) }.inProgress)
        assertEquals(ChargeLogic.States.IDLE, runTurningMainLooper { charges.states.first() })
    }
}
