package fi.melranex.features.alravia

import androidx.core.view.isVisible
import fi.melranex.data.local.UserPreferencesFlows
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import fi.melranex.features.profile.brasaro.BrasaRoAddFragment
import fi.melranex.features.profile.brasaro.BrasaRoListFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/**
 * Job 38: the map tab shows the info dialogs that her seller calls for: the CO2 cashback info (seller 16007) first,
 * whose read-more opens the cashback page and whose close remembers it and goes on to the impact info (an impact seller's), whose confirm remembers that one;
 * and the tag-order banner, as her seller lets her order tags, whose arrow opens her tags.
 */
@RunWith(RobolectricTestRunner::class)
class MapInfoDialogsTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun herSellersInfoDialogsShowUntilSheClosesThem() {
        val (main, host) = standin.signInFromStart(clients) {
            clients.backend.setSeller("ann@example.com", 16007, true)
            clients.backend.setSellerOrdersTags("ann@example.com")
            clients.backend.addCard("ann@example.com", "4242")
        }
        val map = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        // Her seller lets her order tags and she has none: the tag-order banner shows once her profile and tags arrive.
        turnMainLooperUntil { map.binding!!.orderTagBanner.container.isVisible }
        // The banner says what it offers, and its dismissing texts read so.
        standin.screenshot(main, java.io.File("target/readable/order-tag-banner.png"))
        listOf(fi.melranex.R.string.order_tag_banner_title, fi.melranex.R.string.order_tag_banner_not_now)
            .forEach { org.junit.Assert.assertNotNull(standin.shownText(map.binding!!.orderTagBanner.container, main.getString(it))) }
        val cashback = map.layoutFeature.co2CashbackInfo!!
        val impact = map.layoutFeature.impactInfo!!
        turnMainLooperUntil { cashback.root.isVisible }
        assertFalse(impact.root.isVisible)
        // Its read-more button opens the cashback page.
        cashback.firstButton.performClick()
        turnMainLooperUntil { generateSequence { shadowOf(main).nextStartedActivity }.any { it.dataString == "https://localhost/co2-cashback" } }

        cashback.secondButton.performClick()
        turnMainLooperUntil { impact.root.isVisible && !cashback.root.isVisible }
        standin.assertReadable(main, "map-impact-info", impact.label)
        impact.viewModel.frame.performClick()
        turnMainLooperUntil { !impact.root.isVisible }
        // With the dialogs closed, the tag-order banner's picture shows (issue 94.5).
        standin.assertReadable(main, "order-tag-banner-icon", map.binding!!.orderTagBanner.root!!.requireViewById<android.view.View>(fi.melranex.R.id.icon))

        val her = map.viewModel.profileManager.profile.value!!.id.toString()
        val viewed = GlobalContext.get().get<UserPreferencesFlows>()
        turnMainLooperUntil { runTurningMainLooper { viewed.hasViewedCo2CashbackInfo.first() } == listOf(her) }
        turnMainLooperUntil { runTurningMainLooper { viewed.hasViewedImpactInfo.first() } == listOf(her) }
        // Job 6: her card is on file and her plan is no prepaid one, so the map shows neither the card re-entry
        // banner nor the postpaid migration banner.
        assertFalse(map.binding!!.reenterCardBanner.rootLayout.isVisible)
        assertFalse(map.binding!!.migrationBanner.container.isVisible)
        // The banner's arrow shows a picture and, tapped where drawn, opens her tags (issue 97.7).
        val arrow = map.binding!!.orderTagBanner.icon
        standin.assertReadable(main, "map-tag-banner-arrow", arrow)
        val drawn = android.graphics.Bitmap.createBitmap(arrow.width, arrow.height, android.graphics.Bitmap.Config.ARGB_8888).also { arrow.draw(android.graphics.Canvas(it)) }
        assertTrue((0 until arrow.width * arrow.height).any { drawn.getPixel(it % arrow.width, it / arrow.width) != drawn.getPixel(0, 0) })
        standin.tapAsShown(arrow)
        turnMainLooperUntil { standin.opened(main.supportFragmentManager).any { (it is BrasaRoListFragment || it is BrasaRoAddFragment) && it.view != null } }
        standin.screenshot(main, java.io.File("target/readable/map-tag-banner-arrow-opened.png"))
    }
}
