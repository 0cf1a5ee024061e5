package fi.melranex.features.profile.fragment

import androidx.fragment.app.Fragment
import chargehistory.ReadyState
import chargehistory.RebootFailedState
import chargehistory.RebootingState
import ixretra.AddHomeChargerRequestBody
import ixretra.Charger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.InputFieldsBinding
import charging2.StartChargingRequestBody
import fi.melranex.R
import standin.screenshot
import standin.shownDialog
import java.io.File
import standin.StandInClients
import standin.annApi
import standin.openHubFromStart
import standin.opened
import standin.runTurningMainLooper
import standin.shownText
import standin.tapHubRow
import standin.turnMainLooperUntil

// Job 20, from the app's start: the home chargers screen's swipe refresh lists the chargers that the account holds on
// the backend, a listed charger can be rebooted (one the account lacks cannot), and the list opens its editor, which is
// filled with its name (HomeEditChargerTest edits and removes it through the app).
@RunWith(RobolectricTestRunner::class)
class HomeChargersListTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun refreshListsTheAccountsChargers() {
        val (main, host) = openHubFromStart(clients) {
            val api = annApi(clients)
            runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        }
        tapHubRow(host) { it.buttonsLayout }
        fun <T : Fragment> shown(screen: Class<T>) = opened(main.supportFragmentManager).filterIsInstance(screen).firstOrNull { it.view != null }
        turnMainLooperUntil { shown(HomeChargersFragment::class.java) != null }
        val viewModel = shown(HomeChargersFragment::class.java)!!.viewModel

        viewModel.refreshTrigger.onRefresh()
        turnMainLooperUntil { viewModel.devicesState.value is ReadyState }
        val listed = (viewModel.devicesState.value as ReadyState).data.single() as Charger
        assertEquals("Home charger", listed.name)

        // A reboot of the listed charger is taken; one of a charger the account lacks fails.
        viewModel.rebootCharger(listed.stationId)
        turnMainLooperUntil { viewModel.devicesState.value == RebootingState }
        viewModel.rebootCharger(-1)
        turnMainLooperUntil { viewModel.devicesState.value == RebootFailedState }

        viewModel.openHomeEditCharger(listed)
        turnMainLooperUntil { shown(HomeEditChargerFragment::class.java)?.let { shownText(it.requireView(), "Home charger") } != null }
    }

    /** While a charge runs on her charger, its row's reboot and edit each tell her so instead of rebooting it or opening its editor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aChargingChargersRebootAndEditSaySo() {
        val (main, host) = openHubFromStart(clients) {
            val api = annApi(clients)
            runTurningMainLooper { api.startStation(StartChargingRequestBody(id = api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")).stationId)) }
        }
        tapHubRow(host) { it.buttonsLayout }
        var list: RecyclerView? = null
        turnMainLooperUntil {
            list = opened(main.supportFragmentManager).filterIsInstance<HomeChargersFragment>().firstOrNull { it.view != null }
                ?.requireView()?.findViewById(R.id.profile_fragment_recycler_view)
            list?.childCount == 1
        }
        val row = DataBindingUtil.getBinding<InputFieldsBinding>(list!!.getChildAt(0))!!
        row.secondInput.root.performClick()
        val busy = shownDialog(main as FragmentActivity, main.getString(R.string.session_ongoing_title))
        screenshot(busy.requireDialog(), File("target/readable/home-charger-reboot-while-charging.png"))
        busy.binding.negativeButton.performClick()
        row.firstInput.root.performClick()
        shownDialog(main, main.getString(R.string.charging_ended_title))
    }
}
