package fi.melranex.features.ixretra

import android.view.View
import android.view.ViewGroup
import app.databinding.ActionCardBinding
import app.databinding.IxreTraBinding2
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.R
import fi.melranex.features.ixretra.ui.PrivateFragment
import network.client.ApiV4
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.assertBeside
import standin.homeSetupNav
import standin.runTurningMainLooper
import standin.screenshot
import standin.setUpHomeCharger
import standin.shown
import standin.signInFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil
import java.io.File

/**
 * Job 19 from the app's start, twice in one session: the Home tab's add card opens the setup, whose code step refuses
 * an unknown code with its message and takes the charger's own; the named charger's save adds it and the success
 * step's button ends the setup on the Home tab, which now shows the charger. A second charger set up from the same
 * card starts from an empty form; both are kept with their names (the first with the 16 A limit chosen on its slider).
 * Back from the setup's pages, before the first, ends on the Home tab too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSetupFromHomeTabTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun twoChargersAreSetUpOneAfterTheOther() {
        val (main, tabsHost) = signInFromStart(clients)
        val tabs = tabsHost.childFragmentManager
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        val empty = shown<PrivateFragment>(tabs).bindingHolder.get()
        turnMainLooperUntil { empty.tertiaryCard.frame.isShown }
        // The add card reads what it offers, its art beside its text, and no other state's art lies over it.
        standin.assertReadable(main, "home-tab-no-charger", empty.tertiaryCard.text)
        assertEquals("Add home charger", empty.tertiaryCard.text.text.toString())
        val art = (empty as IxreTraBinding2).let { listOf(it.noChargerAnimation, it.noChargerClouds) }
        assertBeside(art.first(), empty.tertiaryCard.text)
        assertEquals(art, shownArt(main.window.decorView))
        // Back keys from the setup (a page on, then its first page) return her to the Home tab she opened it from.
        empty.tertiaryCard.frame.performClick()
        val setup = shown<HomeSetupFragment>(homeSetupNav(tabs)).binding
        setup.nextImage.performClick()
        // A page on, the setup's back and next arrows show (issue 97 item 10).
        turnMainLooperUntil { setup.previousImage.isShown }
        standin.assertReadable(main, "home-setup-arrows", setup.previousImage, setup.nextImage)
        repeat(2) { turnMainLooperFor(500); main.onBackPressedDispatcher.onBackPressed() }
        val back = shown<PrivateFragment>(tabs).bindingHolder.get()
        turnMainLooperUntil { back.tertiaryCard.frame.isShown }
        screenshot(main, File("target/home/setup-back.png"))
        back.tertiaryCard.frame.performClick()
        finish(setUpHomeCharger(homeSetupNav(tabs), "HOMECHARGER1", "Garage", wrongCode = "UNKNOWNCODE1"))
        val home = shown<PrivateFragment>(tabs).bindingHolder.get()
        turnMainLooperUntil { home.fragmentHomeFrameNormal.isShown }
        screenshot(main, File("target/home/home-tab-with-charger.png"))

        // The second starts afresh from the same card, and ends on the Home tab too.
        home.tertiaryCard.frame.performClick()
        finish(setUpHomeCharger(homeSetupNav(tabs), "HOMECHARGER2", "Cottage"))
        shown<PrivateFragment>(tabs)
        val chargers = runTurningMainLooper { GlobalContext.get().get<ApiV4>().getHomeChargers() }.data.orEmpty()
        assertEquals(listOf("Garage", "Cottage"), chargers.map { it.name })
        assertEquals(16.0, chargers.first().currentPowerLimit)
    }

    private fun shownArt(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is MelranexAnimationView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownArt(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Her tap on the success step's button, after a moment's look (the app keeps the chargers it fetched for 5 s). */
    private fun finish(success: HomeSetupSuccessFragment) {
        Thread.sleep(5_000)
        standin.assertReadable(success.requireActivity(), "home-setup-success", (success.binding as ActionCardBinding).button)
        (success.binding as ActionCardBinding).button.performClick()
    }
}
