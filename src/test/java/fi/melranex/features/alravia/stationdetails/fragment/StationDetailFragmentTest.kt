package fi.melranex.features.alravia.stationdetails.fragment

import adapters.BinderAdapter
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.EvseListBinding
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openStationPage
import standin.signInFromStart
import standin.turnMainLooperUntil

/** Job 8: a station's marker tapped on the map tab opens the station's page, which shows its name and its EVSEs' connectors from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StationDetailFragmentTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    // A phone's screen, on which the two header rows show together under the open app bar.
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun aTappedMarkerOpensTheStationsPage() {
        val (main, host) = signInFromStart(clients)
        val page = openStationPage(host, 101)
        assertEquals(101, page.viewModel.stationDisplayableFlow.value.stationId)
        turnMainLooperUntil { page.binding.titleText.text.toString() == page.viewModel.stationDisplayableFlow.value.name }
        val evses = page.binding.recyclerView.adapter as BinderAdapter
        turnMainLooperUntil { evses.currentList.isNotEmpty() }
        val shown = page.viewModel.stationDisplayableFlow.value.evses
        assertEquals(shown.map { it.id }, evses.currentList.map { (it as EvseDisplayable).id })
        // The first EVSE's row is drawn with a row for each of its connectors.
        val firstRow = { page.binding.recyclerView.getChildAt(0)?.let { DataBindingUtil.getBinding<EvseListBinding>(it) } }
        turnMainLooperUntil { firstRow()?.list?.childCount == shown.first().connectorsDisplayable.size }
        // Scrolled to the two header info rows (roaming request, prices) while the app bar is open: their buttons read what
        // they do (the roaming request's sends it, the prices' opens help).
        val header = android.graphics.Rect().also { page.binding.detailRowOne.root.getDrawingRect(it); page.binding.scrollContainer.offsetDescendantRectToMyCoords(page.binding.detailRowOne.root, it) }
        page.binding.scrollContainer.scrollTo(0, header.top - page.binding.scrollContainer.paddingTop)
        val buttons = listOf(page.binding.detailRowOne.header.button, page.binding.detailRowTwo.header.button)
        standin.assertReadable(main, "station-header-rows", *buttons.toTypedArray())
        // Its two top-left buttons, favourite and close, say what they do (issue 71.5).
        standin.assertButtonsSayWhatTheyDo(page.binding.menuBar)
        assertEquals(listOf("Send", "Help"), buttons.map { it.text.toString() })
        // Scrolled to the EVSE rows, as she would.
        page.binding.appBarLayout.setExpanded(false, false)
        val rows = android.graphics.Rect().also { firstRow()!!.root.getDrawingRect(it); page.binding.scrollContainer.offsetDescendantRectToMyCoords(firstRow()!!.root, it) }
        page.binding.scrollContainer.scrollTo(0, rows.top)
        turnMainLooperUntil { !page.binding.scrollContainer.isLayoutRequested }
        standin.assertReadable(main, "station-page", firstRow()!!.list.getChildAt(0))
        // With the app bar collapsed, the Prices row of the scrolled content shows once she scrolls to it.
        page.binding.scrollContainer.scrollTo(0, header.top - page.binding.scrollContainer.paddingTop)
        standin.assertReadable(main, "station-prices-collapsed", page.binding.detailRowTwo.header.button)
        // Reopened and scrolled back to the header rows, the Prices row's Help shows again (near the page's end, which lies
        // under the window's edge while the bar is open, as the bar gives way once she scrolls on).
        page.binding.appBarLayout.setExpanded(true, false)
        page.binding.scrollContainer.scrollTo(0, header.top - page.binding.scrollContainer.paddingTop)
        standin.assertReadable(main, "station-prices-reopened")
        assertTrue(page.binding.detailRowTwo.header.button.isShown)
        // The station has no notice: none of the three notice rows shows, and the third's button is wired to what it says (issue 81.6).
        page.binding.run { listOf(firstProfileAction, secondProfileAction, thirdProfileAction) }.forEach { assertFalse(it.root.isShown) }
        assertTrue(page.binding.thirdProfileAction.actionView.hasOnClickListeners())
        // The notices' buttons and the bar's back button show a picture and say what they do (issue 76.3).
        standin.assertButtonsSayWhatTheyDo(page.binding.extraRow)
        assertTrue(page.binding.iconImage.drawable != null && !page.binding.iconImage.contentDescription.isNullOrBlank())
        // The last header row's cross and the photo's directions, each wired to a tap, show a picture and say what they do
        // (issue 94.8); the photo, tapped where it shows, opens directions to the station.
        for ((name, image) in listOf("station-row-close" to page.binding.detailRowThree.iconView, "station-directions" to page.binding.photoImage)) {
            val at = android.graphics.Rect().also { image.getDrawingRect(it); page.binding.scrollContainer.offsetDescendantRectToMyCoords(image, it) }
            page.binding.scrollContainer.scrollTo(0, at.top - page.binding.scrollContainer.height / 2)
            standin.assertReadable(main, name, image)
            assertTrue(name, image.drawable != null && !image.contentDescription.isNullOrBlank())
        }
        standin.tapAsShown(page.binding.photoImage)
        turnMainLooperUntil { org.robolectric.Shadows.shadowOf(main).nextStartedActivity?.data?.scheme == "google.navigation" }
        // The bar's cross, described as Close, closes the page and makes no favourite (issue 75.1).
        val close = ArrayList<View>().also { page.binding.menuBar.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        close.single().performClick()
        assertTrue(main.isFinishing)
        assertEquals(0, clients.backend.served("POST /me/favourites"))
    }
}
