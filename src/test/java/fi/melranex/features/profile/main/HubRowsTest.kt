package fi.melranex.features.profile.main

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileMainBinding
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.RadioButton
import app.ui.helpers.InputChecks
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import fi.melranex.R
import fi.melranex.features.profile.fragment.StartViewSettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import app.profile.flow.NotificationBannerDisplayable
import app.profile.flow.ProfileFlowCollector
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlin.reflect.typeOf
import androidx.navigation.fragment.NavHostFragment
import fi.melranex.features.odometer.OdometerSettingsFragment
import fi.melranex.features.profile.brasaro.BrasaRoListFragment
import fi.melranex.features.profile.fragment.HomeChargersFragment
import fi.melranex.features.profile.fragment.settings.SettingsFragment
import android.content.Intent
import app.databinding.ProfileSummaryBinding
import fi.melranex.features.invoice.fragment.InvoiceListFragment
import fi.melranex.features.profile.account.AccountManagementFragment
import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment
import fi.melranex.features.profile.legal.PrivacyAndLegalFragment
import fi.melranex.features.profile.receipts.container.ReceiptsHostFragment
import org.robolectric.Shadows.shadowOf
import ixretra.AddHomeChargerRequestBody
import org.junit.After
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rfidtag.RfidResponse
import standin.StandInClients
import standin.openHubFromStart
import standin.annApi
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import standin.opened
import standin.runTurningMainLooper
import standin.tapHubRow
import standin.turnMainLooperFor
import standin.turnMainLooperUntil

/**
 * Job 29: the signed-in hub shows her and her last month's charging; each row opens the screen that its label names,
 * from the stand-in: her account (job 30), privacy and legal (35), invoices (24), charging tags (27), receipts (23),
 * the charge history (22), her home chargers (20), the FAQ (36), settings (33) and the odometer settings (14).
 */
@RunWith(RobolectricTestRunner::class)
class HubRowsTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubsRowsOpenTheirScreens() {
        lateinit var api: ApiV4Impl
        val (main, host) = openHubFromStart(clients) {
            api = annApi(clients)
            runTurningMainLooper {
                api.addHomeCharger(AddHomeChargerRequestBody("HASH-1"))
                api.addRfid(RfidResponse("TAG-1", "Car tag"))
                api.startStation(StartChargingRequestBody(id = 1011, connectorId = 1))
                api.stopStation(StationStopRequest(evseId = 1011))
            }
        }
        val hub = (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel
        fun shown(screen: Class<out Fragment>) = opened(main.supportFragmentManager).firstOrNull { screen.isInstance(it) && it.view != null }

        // Job 29: the hub shows her name and email, and no sign-in section.
        val hubView = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val hubRows = DataBindingUtil.findBinding<ProfileMainBinding>((hubView as ViewGroup).getChildAt(1))!!
        turnMainLooperUntil { find(hubView, "ann@example.com") != null }
        assertEquals("Ann", hub.userDisplayable.value!!.fullName.trim())
        assertEquals(View.GONE, hubRows.switchView.root.visibility)
        // Her last month's charging: the energy of her charge, from the backend's monthly stats.
        val month = runTurningMainLooper { api.getHomeChargerMonthlyStats(1) }.single()
        turnMainLooperUntil { find(hubView, InputChecks.formatKwhValue(month.wattHour)) != null }

        // Each row opens the screen that its label names.
        val screens = listOf<Triple<String, (ProfileMainBinding) -> ProfileSummaryBinding, Class<out Fragment>>>(
            Triple("My account", { it.headerContainer }, AccountManagementFragment::class.java),
            Triple("Privacy and legal", { it.rowLayout }, PrivacyAndLegalFragment::class.java),
            Triple("Payments", { it.contentLayout }, InvoiceListFragment::class.java),
            Triple("Charging tags", { it.tagsLayout }, BrasaRoListFragment::class.java),
            Triple("Receipts", { it.chipsLayout }, ReceiptsHostFragment::class.java),
            Triple("Charge history", { it.actionsLayout }, ProfileAccountHistoryFragment::class.java),
            Triple("Home chargers", { it.buttonsLayout }, HomeChargersFragment::class.java),
        )
        for ((label, row, screen) in screens) {
            turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
            // After each back too, the hub's bottom navigation highlights the Profile tab (issue 61.1).
            val tabs = host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup
            assertEquals(R.id.profileFragment, (tabs.getChildAt(tabs.childCount - 1) as BottomNavigationView).selectedItemId)
            assertEquals(label, row(hubRows).titleView.text.toString())
            tapHubRow(host, row)
            turnMainLooperUntil { shown(screen) != null }
            // Her back key returns to the hub (issue 56.1).
            main.onBackPressedDispatcher.onBackPressed()
        }
        // Her home charger's row: the month she added it, and its edit and reboot commands.
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        tapHubRow(host) { it.buttonsLayout }
        turnMainLooperUntil { shown(HomeChargersFragment::class.java)?.let { find(it.requireView(), "Edit") } != null }
        val since = java.time.YearMonth.now().let { "${it.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault())} ${it.year}" }
        assertTrue(texts(shown(HomeChargersFragment::class.java)!!.requireView()).any { it.contains("Owned since: $since") })
        assertTrue(find(shown(HomeChargersFragment::class.java)!!.requireView(), "Reboot") != null)
        main.onBackPressedDispatcher.onBackPressed()

        // The help row opens the seller's FAQ page.
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        assertEquals("Help", hubRows.footerLayout.titleView.text.toString())
        tapHubRow(host) { it.footerLayout }
        turnMainLooperUntil { generateSequence { shadowOf(main).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW } }

        // Job 33: the settings row lists the rows that open a screen (no vehicle row); the odometer row opens its settings.
        assertEquals("Settings", hubRows.statusLayout.titleView.text.toString())
        tapHubRow(host) { it.statusLayout }
        turnMainLooperUntil { shown(SettingsFragment::class.java) != null }
        val rows = shown(SettingsFragment::class.java)!!.requireView() as ViewGroup
        assertEquals(listOf("Odometer", "V2G", "Start view", "Notifications"),
            (0 until (rows.getChildAt(1) as ViewGroup).childCount).map { ((rows.getChildAt(1) as ViewGroup).getChildAt(it) as TextView).text.toString() })
        find(rows, "Odometer")!!.performClick()
        turnMainLooperUntil { shown(OdometerSettingsFragment::class.java) != null }
        // Its toolbar's button says Back and shows the back arrow, not a bare square (issue 76.3; OdometerNoteTest draws it).
        standin.assertButtonsSayWhatTheyDo(shown(OdometerSettingsFragment::class.java)!!.requireView())

        // The start view row shows her stored start view (option two, the binding's stop_request, true by default) and keeps the one she picks.
        NavHostFragment.findNavController(host).popBackStack()
        turnMainLooperUntil { shown(SettingsFragment::class.java)?.let { find(it.requireView(), "Start view") } != null }
        find(shown(SettingsFragment::class.java)!!.requireView(), "Start view")!!.performClick()
        turnMainLooperUntil { shown(StartViewSettingsFragment::class.java) != null }
        val startView = shown(StartViewSettingsFragment::class.java)!!.requireView()
        turnMainLooperFor(1_000)
        assertTrue(startView.requireViewById<RadioButton>(R.id.stop_request).isChecked)
        startView.requireViewById<RadioButton>(R.id.charge_request).performClick()
        turnMainLooperUntil { runTurningMainLooper { clients.store.get("IsDefaultViewPublicOrPrivate", typeOf<Boolean>()).first() } == false }
        turnMainLooperFor(1_000)
        assertTrue(startView.requireViewById<RadioButton>(R.id.charge_request).isChecked)
    }

    /**
     * Job 29 with no tags, her seller letting her order one: the hub's tag banner shows its picture (issue 94.5), hides its
     * arrow and a tap hides it, so its words ask for no arrow (issue 91.6); hidden, it stays hidden after the Map tab and back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTagBannerSaysWhatItOffers() {
        val (main, host) = openHubFromStart(clients) {
            clients.backend.setSeller("ann@example.com", 1, false)
            clients.backend.setSellerOrdersTags("ann@example.com")
        }
        val hubView = host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup
        val banner = DataBindingUtil.findBinding<ProfileMainBinding>(hubView.getChildAt(1))!!.iconView
        turnMainLooperUntil { banner.container.isShown }
        standin.assertReadable(main, "hub-tag-banner", banner.root!!.requireViewById<View>(R.id.icon))
        assertTrue(!banner.icon.isShown && texts(banner.container).contains(main.getString(R.string.order_tag_banner_message)))
        assertTrue(texts(banner.container).none { it.contains("arrow") })
        banner.container.performClick()
        turnMainLooperUntil { !banner.container.isShown }
        // Hidden, it stays hidden after the Map tab and back (issue 97.8), as her seller still lets her order one.
        main.requireViewById<View>(R.id.mapFragment).performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is fi.melranex.features.alravia.PublicFragment }
        main.requireViewById<View>(R.id.profileFragment).performClick()
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.let { it.view != null && it.viewModel.tagOrderOffered } == true }
        val hub = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        turnMainLooperFor(1_000)
        screenshot(main, File("target/readable/hub-tag-banner-hidden.png"))
        assertTrue(!DataBindingUtil.findBinding<ProfileMainBinding>((hub.requireView() as ViewGroup).getChildAt(1))!!.iconView.container.isShown)
    }

    /** Job 29 with no tags while her seller doesn't let her order one (the stand-in's default): the hub offers no tag order, as her add-tag screen offers none (issue 94.5). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun noTagBannerWhileOrderingIsOff() {
        val (main, host) = openHubFromStart(clients)
        val hub = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        val banner = DataBindingUtil.findBinding<ProfileMainBinding>((hub.requireView() as ViewGroup).getChildAt(1))!!.iconView
        turnMainLooperUntil { hub.viewModel.brasaRoLogic.cardsState.value == state.ChargingTagsEmpty && find(hub.requireView(), "ann@example.com") != null }
        turnMainLooperFor(1_000)
        screenshot(main, File("target/readable/hub-no-tag-banner.png"))
        assertTrue(!banner.container.isShown)
    }

    /** Job 29 with her card (postpaid by card) expiring in three days: the hub's card banner, as its view model maps her cards, says that it expires soon. */
    @Test
    fun aCardExpiringInDaysGetsTheHubsBanner() {
        val (main, host) = openHubFromStart(clients) {
            clients.backend.setPlan("ann@example.com", "Postpaid (by card)")
            clients.backend.addCard("ann@example.com", "4242")
        }
        val hub = (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel
        turnMainLooperUntil { hub.paymentFeature.isPostpaidByCard() && hub.paymentFeature.hasCards() }
        // A full expiry date is read as the day before one month later: this one, three days from now at most.
        val soon = Card(cardexpire = java.time.LocalDate.now().plusDays(4).minusMonths(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
        val banner = runTurningMainLooper { ProfileFlowCollector(flowOf(listOf(soon)), hub, 7).first() } as NotificationBannerDisplayable
        assertEquals(main.getString(R.string.str_settings_pm_cc_expiring_header), banner.title)
    }

    private fun texts(view: View): List<String> = when {
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
