package fi.melranex.features.tariffs.weakly.ui

import android.widget.RadioButton
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.TariffsActionBinding
import app.ui.helpers.PriceFormatter
import fi.melranex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.bindingIn
import standin.openStationPage
import standin.shownText
import standin.signInFromStart
import standin.turnMainLooperUntil

// Job 9: signed in from the app's start, on a station's page she taps a connector's tariffs link; the weekly tariffs
// sheet opens on her (Registered users) prices, whose day page shows the station's kWh price.
@RunWith(RobolectricTestRunner::class)
class WeaklyTariffsSheetTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theTariffsLinkOpensTheWeeksPrices() {
        val (_, host) = signInFromStart(clients)
        val page = openStationPage(host, 101)
        val link = { bindingIn(page.requireView(), TariffsActionBinding::class.java)?.root }
        turnMainLooperUntil { link()?.isShown == true }
        link()!!.performClick()

        turnMainLooperUntil { host.childFragmentManager.fragments.any { it is WeaklyTariffsBottomSheet } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<WeaklyTariffsBottomSheet>().single()
        val window = sheet.dialog!!.window!!.decorView
        val price = PriceFormatter.formatPrice(39.0, "EUR") + " / kWh"
        turnMainLooperUntil { shownText(window, price) != null }
        assertTrue(window.findViewById<RadioButton>(R.id.tab_users)!!.isChecked)
        // Each day's tab reads on one line.
        val tabs = window.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!
        for (i in 0 until tabs.tabCount) assertEquals(1, ((tabs.getTabAt(i)!!.customView as ViewGroup).getChildAt(0) as TextView).lineCount)
        standin.screenshot(window, java.io.File("target/readable/tariffs.png"))
    }
}
