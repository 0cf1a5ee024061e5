package fi.melranex.features.profile.fragment.settings

import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.profile.fragment.StationTypeFragment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.signInFromStart
import standin.turnMainLooperUntil
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File
import fi.melranex.R
import standin.assertShownInWindow
import standin.shownText

/**
 * Job 33: the map's filter button opens the map filters; a tapped socket row is saved in her stored settings and
 * shown ticked, and the header opens the station types.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileSettingsFiltersTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aTappedSocketRowIsSavedAndShown() {
        val (_, host) = signInFromStart(clients)
        (host.childFragmentManager.primaryNavigationFragment as PublicFragment).binding!!.reserveNoNotifyButton.performClick()
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileSettingsFiltersFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as ProfileSettingsFiltersFragment
        val stored = { runTurningMainLooper { screen.viewModel.userSettings.first() }.filterSocketTypes["CHAdeMO"] ?: false }
        val chademo = screen.binding.secondaryToggle
        // The screen saves the changes that come once it has loaded her stored sockets and watches them.
        turnMainLooperUntil { screen.viewModel.schukoSocket.subscriptionCount.value >= 2 && chademo.checkBox.isChecked == stored() }
        screenshot(host.requireActivity(), File("target/readable/map-filters.png"))
        // Its socket rows read their sockets on one line each, under headers of the filters (no profile options).
        assertEquals("CHAdeMO", chademo.primaryLabel.text.toString())
        assertEquals(1, chademo.primaryLabel.lineCount)
        listOf(R.string.filter_section_more_sockets, R.string.filter_section_stations, R.string.filter_section_price)
            .forEach { assertNotNull(shownText(screen.requireView(), screen.getString(it))) }
        // The station rows' round icons stand beside their titles, not over their first letters.
        val stationRows = listOf(screen.binding.octonaryToggle, (screen.binding as app.databinding.ProfileSettingsBinding).switchRow)
        for (row in stationRows) {
            assertTrue("${row.primaryLabel.text}", row.iconView.isShown && (row.iconView.parent as android.view.View).right <= row.primaryLabel.left)
        }
        val scroll = screen.binding.scrollView
        scroll.scrollTo(0, android.graphics.Rect().also { stationRows[0].rootLayout.getDrawingRect(it); scroll.offsetDescendantRectToMyCoords(stationRows[0].rootLayout, it) }.top)
        standin.assertReadable(host.requireActivity(), "map-filters-stations", *stationRows.map { it.primaryLabel }.toTypedArray())
        val before = chademo.checkBox.isChecked

        chademo.rootLayout.performClick()
        turnMainLooperUntil { stored() != before }
        turnMainLooperUntil { chademo.checkBox.isChecked != before }
        assertEquals(!before, stored())

        // Its header opens the station types.
        screen.binding.headerItem.statusLayout.performClick()
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? StationTypeFragment)?.view != null }
        screenshot(host.requireActivity(), File("target/readable/station-types.png"))
        val types = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertShownInWindow(shownText(types, types.context.getString(R.string.filter_roaming_stations)))
    }
}
