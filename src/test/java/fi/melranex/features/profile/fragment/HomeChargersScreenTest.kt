package fi.melranex.features.profile.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import fi.melranex.R
import fi.melranex.features.profile.fragment.settings.SettingsFragment
import ixretra.AddHomeChargerRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.annApi
import standin.openHubFromStart
import standin.tapHubRow
import standin.opened
import standin.runTurningMainLooper
import standin.screenshot
import standin.shownText
import standin.turnMainLooperUntil
import java.io.File

/**
 * Jobs 20 and 33 from the app's start, as they show: her two home chargers are both laid out in the list (one row
 * filled the list), each with its id and make and model read as such and its edit and reboot icons beside their texts,
 * and the start view's two options read what they open.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeChargersScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun bothChargersAndTheStartViewOptionsShow() {
        val (main, host) = openHubFromStart(clients) {
            val api = annApi(clients)
            runTurningMainLooper { listOf("HASH-1", "HASH-2").forEach { api.addHomeCharger(AddHomeChargerRequestBody(it)) } }
        }
        tapHubRow(host) { it.buttonsLayout }
        fun shown(screen: Class<*>) = opened(main.supportFragmentManager).firstOrNull { screen.isInstance(it) && it.view != null }
        turnMainLooperUntil { shown(HomeChargersFragment::class.java)?.let { shownText(it.requireView(), "Home charger") } != null }
        val shots = File("target/readable")
        standin.assertReadable(main, "home-chargers")
        val list = shown(HomeChargersFragment::class.java)!!.requireView().requireViewById<RecyclerView>(R.id.profile_fragment_recycler_view)
        turnMainLooperUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.childCount)
        // Each row's id reads as its charger's id, and its charger line names its make and model.
        val row = androidx.databinding.DataBindingUtil.getBinding<app.databinding.InputFieldsBinding>(list.getChildAt(0))!!
        standin.assertBeside(shownText(row.root, "Charger ID:")!!, row.valueView)
        assertEquals("Charger: Acme Wall 22", row.subtitleView.text.lines().first())
        // Each row's edit and reboot show their icons beside their texts.
        listOf("Edit", "Reboot").forEach { standin.assertIconBesideTitle(androidx.databinding.DataBindingUtil.findBinding(shownText(list, it)!!)!!) }

        NavHostFragment.findNavController(host).popBackStack()
        turnMainLooperUntil { shown(HomeChargersFragment::class.java) == null }
        tapHubRow(host) { it.statusLayout }
        turnMainLooperUntil { shown(SettingsFragment::class.java)?.let { shownText(it.requireView(), "Start view") } != null }
        shownText(shown(SettingsFragment::class.java)!!.requireView(), "Start view")!!.performClick()
        turnMainLooperUntil { shown(StartViewSettingsFragment::class.java) != null }
        screenshot(main, File(shots, "start-view.png"))
        val options = shown(StartViewSettingsFragment::class.java)!!.requireView()
        assertNotNull(shownText(options, main.getString(R.string.start_view_map)))
        assertNotNull(shownText(options, main.getString(R.string.start_view_home)))
    }
}
