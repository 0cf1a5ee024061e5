package fi.melranex.features.ixretra.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.IxreTraBinding2
import app.ui.helpers.PriceFormatter
import fi.melranex.R
import fi.melranex.features.profile.fragment.HomeChargersFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.sharedlogic.ApiVersion
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody
import ixretra.HomeChargerLocation
import ixretra.HomeChargerUpdateRequestBody
import android.graphics.Rect
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.herToken
import standin.runTurningMainLooper
import standin.signInFromStart
import standin.turnMainLooperFor
import standin.turnMainLooperUntil

/** Job 18: the main screen's Home tab opens the dashboard of the account's home charger, from the stand-in, free; a swipe starts a charge on it (job 10), which the tab then shows with its figures, each under its caption, and its stop swipe whole; stopped, the tab starts a second one; her chargers list reads it charging; back on the tab, its stop ends it and the tab offers the start swipe again. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theHomeTabShowsTheAccountsHomeChargerAndStartsACharge() {
        lateinit var api: ApiV4Impl
        var id = 0
        // Her account holds a home charger; she signs in through the login form and opens her Home tab.
        val (main, host) = signInFromStart(clients) {
            val token = clients.herToken()
            api = ApiV4Impl(clients.client(ApiVersion.Version4, token)) { it.toString() }
            id = runTurningMainLooper {
                api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")).stationId.also {
                    api.updateHomeCharger(it, HomeChargerUpdateRequestBody(name = "Garage charger", location = HomeChargerLocation(street = "Main Street 1", city = "Helsinki")))
                    // Its price per kWh, as the backend gives it (in cents).
                    clients.client(ApiVersion.Version4, token).patch("/smart/home/$it/update") {
                        setBody(TextContent("""{"pricing":[{"priceCents":35,"currency":"EUR"}]}""", ContentType.Application.Json))
                    }
                }
            }
        }
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PrivateFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        turnMainLooperUntil { shown(tab, "Garage charger") }
        turnMainLooperUntil { shown(tab, PriceFormatter.formatPrice(35.0, "EUR")) }
        // Its name and address read, with the free state's art above them, not over them.
        val binding = (host.childFragmentManager.primaryNavigationFragment as PrivateFragment).bindingHolder.get() as IxreTraBinding2
        turnMainLooperUntil { shown(tab, "Main Street 1, Helsinki") }
        val texts = listOf("Garage charger", "Main Street 1, Helsinki").map { standin.shownText(tab, it) as TextView }
        standin.assertReadable(main, "home-tab", *texts.toTypedArray())
        assertClear(binding.availableLayout, texts)

        // The charger shows free, with its swipe to charge; once swiped, the charge runs on it and the tab shows it charging, with its swipe to stop.
        val swipe = binding.progressCard.swipeView
        turnMainLooperUntil { swipe.isShown && binding.availableLayout.isShown && !binding.chargingLayout.isShown }
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10_000f, 0f, 0))
        turnMainLooperUntil {
            runCatching { runTurningMainLooper { api.getLatestCharge(null, null, null) } }.getOrNull()
                ?.let { it.inProgress && it.stationId == id } == true
        }
        turnMainLooperUntil { binding.chargingLayout.isShown && binding.chargeEndLayout.isShown && !binding.availableLayout.isShown }
        // Charging, the tab reads which connector charges, and the charging art lies over none of its texts.
        turnMainLooperUntil { shown(tab, "Connector 0") }
        standin.assertReadable(main, "home-tab-charging", standin.shownText(tab, "Connector 0")!!)
        assertClear(binding.chargingLayout, texts + (standin.shownText(tab, "Connector 0") as TextView))
        // Its figures read the running charge's duration and energy, as polled; the toolbar's settings button says what it does.
        val figures = listOf(binding.primaryCard.firstTextView, binding.bannerCard.firstTextView)
        turnMainLooperUntil { figures.all { it.isShown } && figures[0].text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) && figures[1].text.endsWith(" kWh") }
        standin.assertReadable(main, "home-tab-charging-figures", *figures.toTypedArray())
        // Each figure's caption names it (the price is the charger's own, per kWh); the figures and the stop swipe show whole once she scrolls to them.
        val captions = listOf(binding.primaryCard, binding.secondaryCard, binding.bannerCard).map { it.secondTextView.text.toString() }
        check(captions == listOf("Duration", "Price per kWh", "Energy")) { captions }
        assertWhole(main, binding, "home-tab-charging-stop")
        standin.assertButtonsSayWhatTheyDo(main.window.decorView)

        // Stopped, the tab offers the start swipe again, and a second charge starts from it.
        binding.timerCard.swipeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10_000f, 0f, 0))
        turnMainLooperUntil { clients.backend.served("POST /station/stop") == 1 && swipe.isShown && binding.availableLayout.isShown && !binding.chargingLayout.isShown }
        standin.assertReadable(main, "home-tab-after-stop", *texts.toTypedArray())
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10_000f, 0f, 0))
        turnMainLooperUntil { clients.backend.served("POST /station/start") == 2 && binding.chargingLayout.isShown && binding.chargeEndLayout.isShown }
        turnMainLooperUntil { figures[1].text.endsWith(" kWh") }
        assertWhole(main, binding, "home-tab-second-charge-stop")

        // Her chargers list in the profile reads it charging.
        main.requireViewById<View>(R.id.profileFragment).performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        standin.tapHubRow(host) { it.buttonsLayout }
        turnMainLooperUntil { standin.opened(main.supportFragmentManager).any { it is HomeChargersFragment && it.view?.let { v -> shown(v, main.getString(R.string.filter_charging)) } == true } }
        standin.assertReadable(main, "home-chargers-list-charging")

        // Back on the Home tab (her chargers stored as charging), its stop swipe ends the charge, and the tab offers the start swipe again within its poll.
        main.onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PrivateFragment)?.view != null }
        val again = (host.childFragmentManager.primaryNavigationFragment as PrivateFragment).bindingHolder.get() as IxreTraBinding2
        turnMainLooperUntil { again.chargingLayout.isShown && again.chargeEndLayout.isShown }
        assertWhole(main, again, "home-tab-back-charging")
        again.timerCard.swipeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10_000f, 0f, 0))
        turnMainLooperUntil { clients.backend.served("POST /station/stop") == 2 && again.progressCard.swipeView.isShown && again.availableLayout.isShown && !again.chargingLayout.isShown }
        standin.assertReadable(main, "home-tab-after-second-stop", *listOf("Garage charger", "Main Street 1, Helsinki").map { standin.shownText(again.root, it) as TextView }.toTypedArray())
    }

    /** Scrolls the charging tab to its energy figure and stop swipe, as she does, and asserts that each shows whole in the window; writes [name]'s screenshot. */
    private fun assertWhole(main: android.app.Activity, binding: IxreTraBinding2, name: String) {
        for (view in listOf(binding.bannerCard.firstTextView, binding.timerCard.swipeView)) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            turnMainLooperFor(300)
            val shown = Rect().also { view.getGlobalVisibleRect(it) }
            check(view.isShown && shown.width() == view.width && shown.height() == view.height && view.height > 0) { "$view shows $shown of ${view.width}x${view.height}" }
        }
        standin.assertReadable(main, name, binding.bannerCard.firstTextView)
    }

    private fun assertClear(art: View, texts: List<TextView>) {
        val a = Rect().also { art.getGlobalVisibleRect(it) }
        for (text in texts) check(!Rect.intersects(a, Rect().also { text.getGlobalVisibleRect(it) })) { "the art $a lies over \"${text.text}\"" }
    }

    private fun shown(view: View, text: String): Boolean = view.isShown && when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shown(view.getChildAt(it), text) }
        else -> false
    }
}
