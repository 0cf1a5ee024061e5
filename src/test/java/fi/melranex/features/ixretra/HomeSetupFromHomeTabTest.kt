package fi.melranex.features.ixretra

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionCardBinding
import chargehistory.AccountDeviceListAdapter
import fi.melranex.R
import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.features.profile.fragment.HomeChargersFragment
import fi.melranex.features.profile.main.ProfileFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.homeSetupNav
import standin.screenshot
import standin.setUpHomeCharger
import standin.shown
import standin.signInFromStart
import standin.turnMainLooperUntil
import java.io.File

/**
 * Job 19 from the app's start, twice in one session: the Home tab's add card opens the setup, whose code step refuses
 * an unknown code with its message and takes the charger's own; the named charger's save adds it and the success
 * step's button ends the setup on the Home tab, which now shows the charger and no add card. A second charger, set up
 * from her profile's home chargers list, starts from an empty form and ends back on that list.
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
        shown<PrivateFragment>(tabs).bindingHolder.get().tertiaryCard.frame.performClick()
        val first = setUpHomeCharger(homeSetupNav(tabs), "HOMECHARGER1", "Garage", wrongCode = "UNKNOWNCODE1")
        finish(first)
        val home = shown<PrivateFragment>(tabs).bindingHolder.get()
        turnMainLooperUntil { home.executePendingBindings(); home.fragmentHomeFrameNormal.isShown && !home.tertiaryCard.frame.isShown }
        screenshot(main, File("target/home").apply { mkdirs() }.resolve("home-tab-with-charger.png"))

        main.requireViewById<View>(R.id.profileFragment).performClick()
        shown<ProfileFragment>(tabs).viewModel.openChargers()
        shown<HomeChargersFragment>(tabs).requireView().requireViewById<View>(R.id.fab).performClick()
        val second = setUpHomeCharger(homeSetupNav(tabs), "HOMECHARGER2", "Cottage")
        finish(second)
        // Her chargers list, which the setup returns to, lists both under the names she gave them.
        val list = shown<HomeChargersFragment>(tabs).requireView().requireViewById<RecyclerView>(R.id.profile_fragment_recycler_view)
        turnMainLooperUntil { (list.adapter as AccountDeviceListAdapter).items?.map { it.name } == listOf("Garage", "Cottage") }
    }

    /** Her tap on the success step's button, after a moment's look (the app keeps the chargers it fetched for 5 s). */
    private fun finish(success: HomeSetupSuccessFragment) {
        Thread.sleep(5_000)
        (success.binding as ActionCardBinding).button.performClick()
    }
}
