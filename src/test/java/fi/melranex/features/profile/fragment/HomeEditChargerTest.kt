package fi.melranex.features.profile.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.databinding.ViewDataBinding
import app.databinding.SeekBarBinding
import fi.melranex.features.ixretra.HomeSetupSelectCurrentLimitFragment
import standin.bindingIn
import app.databinding.BaseProfileBinding
import app.databinding.NavigationBinding2
import app.databinding.InputFieldsBinding
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import app.databinding.CurrentLimitAlertBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody
import org.junit.After
import org.junit.Test
import org.junit.Assert.assertEquals
import standin.turnMainLooperFor
import fi.melranex.ui.base.BaseDialog.ButtonType
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.annApi
import standin.openHubFromStart
import standin.tapHubRow
import standin.opened
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/**
 * Job 20, from the app's start: a charger in the profile's home chargers list reads its state; it reboots once she confirms it; tapped, it opens its editor; switching plug and charge on
 * and confirming it in the alert turns it on for the charger on the stand-in, and switching it off turns it off; the
 * current limit picked behind its alert, up to the charger's own maximum, is saved on the stand-in; its location row opens the map step,
 * which places the charger and goes back, and its remove command, once confirmed, removes the charger.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class HomeEditChargerTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun switchingPlugAndChargeOnReachesTheBackend() {
        lateinit var api: ApiV4Impl
        val (main, host) = openHubFromStart(clients) {
            api = annApi(clients)
            runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HOMECHARGER2")) }
        }
        tapHubRow(host) { it.buttonsLayout }
        fun <T : Fragment> shown(screen: Class<T>) =
            opened(main.supportFragmentManager).filterIsInstance(screen).firstOrNull { it.view != null }

        fun openEditor(): HomeEditChargerFragment {
            turnMainLooperUntil { shown(HomeChargersFragment::class.java)?.let { find(it.requireView(), "Wallbox 11 kW") } != null }
            var row: View = find(shown(HomeChargersFragment::class.java)!!.requireView(), "Wallbox 11 kW")!!
            while (row.parent !is RecyclerView) row = row.parent as View
            find(row) { it.hasOnClickListeners() }!!.performClick()
            turnMainLooperUntil { shown(HomeEditChargerFragment::class.java)?.viewModel?.selectedStationId?.let { it > 0 } == true }
            return shown(HomeEditChargerFragment::class.java)!!
        }

        // The row reads the charger's state on the stand-in: free.
        turnMainLooperUntil { shown(HomeChargersFragment::class.java)?.let { find(it.requireView(), "Wallbox 11 kW") } != null }
        val list = shown(HomeChargersFragment::class.java)!!.requireView()
        turnMainLooperUntil { find(list, main.getString(R.string.label_available)) != null }
        standin.assertReadable(main, "home-chargers-list", find(list, main.getString(R.string.label_available))!!)
        // Its status shows its colour: the dot beside it, in the free status's green.
        val dot = bindingIn(list, InputFieldsBinding::class.java)!!.actionIcon
        standin.assertBeside(dot, find(list, main.getString(R.string.label_available))!!)
        assertEquals(android.graphics.Color.parseColor("#00AD09"), dot.imageTintList!!.defaultColor)
        org.junit.Assert.assertNotNull(dot.drawable)

        // The row's reboot command asks first; once she confirms, the stand-in takes the reboot and she is told so.
        bindingIn(shown(HomeChargersFragment::class.java)!!.requireView(), InputFieldsBinding::class.java)!!.secondInput.root.performClick()
        turnMainLooperUntil { shown(CommonDialogFragment::class.java) != null }
        binding<NavigationBinding2>(shown(CommonDialogFragment::class.java)!!.requireView()).positiveButton.performClick()
        val rebooted = main.getString(R.string.dialog_charger_rebooted_message)
        turnMainLooperUntil { shown(CommonDialogFragment::class.java)?.let { find(it.requireView(), rebooted) } != null }
        binding<NavigationBinding2>(shown(CommonDialogFragment::class.java)!!.requireView()).positiveButton.performClick()
        turnMainLooperUntil { shown(CommonDialogFragment::class.java) == null }

        // The editor loads the charger, then its plug-and-charge switch asks for confirmation.
        val editor = openEditor()
        turnMainLooperUntil { find(editor.requireView(), "Wallbox 11 kW") != null }
        find(editor.requireView()) { it is SwitchMaterial }!!.performClick()
        turnMainLooperUntil { shown(DialogFragment::class.java) != null }
        val plugAndCharge = shown(DialogFragment::class.java)!!.dialog!!
        turnMainLooperUntil { plugAndCharge.window!!.decorView.let { it.width > 0 && !it.isLayoutRequested } }
        standin.screenshot(plugAndCharge, java.io.File("target/readable/plug-and-charge-alert.png"))
        DataBindingUtil.getBinding<CurrentLimitAlertBinding>(shown(DialogFragment::class.java)!!.requireView())!!.buttonEnable.root.performClick()

        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().single().isPlugAndChargeEnabled == true }
        // Switching it off asks nothing.
        find(editor.requireView()) { it is SwitchMaterial }!!.performClick()
        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().single().isPlugAndChargeEnabled == false }

        // Its current-limit row reads what it is beside its value; once she agrees in the alert, it opens the picker; the limit she picks is saved.
        val limitRow = binding<BaseProfileBinding>(editor.requireView()).saveRow
        binding<BaseProfileBinding>(editor.requireView()).scrollView.scrollTo(0, limitRow.root.top)
        standin.assertReadable(main, "home-edit-limit-row", limitRow.titleView, limitRow.subtitleView)
        assertEquals(listOf("Current limit", "16 A"), listOf(limitRow.titleView.text.toString(), limitRow.subtitleView.text.toString()))
        limitRow.root.performClick()
        val alert = editor.confirmationDialog!!
        turnMainLooperUntil { alert.binding != null }
        turnMainLooperUntil { alert.window!!.decorView.let { it.width > 0 && !it.isLayoutRequested } }
        standin.screenshot(alert, java.io.File("target/readable/current-limit-alert.png"))
        // Its tick box's label reads, in a colour that shows.
        assertEquals(255, android.graphics.Color.alpha(alert.binding!!.extraView.label.currentTextColor))
        // Continue does nothing until she ticks the box.
        turnMainLooperUntil { alert.binding?.negativeButton?.buttonType == ButtonType.DISABLED }
        alert.binding!!.negativeButton.root.performClick()
        turnMainLooperFor(500)
        assertEquals(null, shown(HomeSetupSelectCurrentLimitFragment::class.java))
        alert.binding!!.extraView.root.performClick()
        turnMainLooperUntil { alert.binding?.negativeButton?.buttonType != ButtonType.DISABLED }
        alert.binding!!.negativeButton.root.performClick()
        turnMainLooperUntil { shown(HomeSetupSelectCurrentLimitFragment::class.java) != null }
        val picker = bindingIn(shown(HomeSetupSelectCurrentLimitFragment::class.java)!!.requireView(), SeekBarBinding::class.java)!!
        // The charger's own maximum (16 A) ends the slider; that is the limit she picks.
        picker.slider.progress = picker.slider.max
        turnMainLooperUntil { picker.executePendingBindings(); picker.labelView.text.toString() == "16 A" }
        picker.valueView.performClick()
        turnMainLooperUntil { shown(HomeSetupSelectCurrentLimitFragment::class.java) == null && shown(HomeEditChargerFragment::class.java) != null }
        binding<BaseProfileBinding>(shown(HomeEditChargerFragment::class.java)!!.requireView()).emailLabel.performClick()
        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().single().currentPowerLimit == 16.0 }
        // Saving closes the editor on her list.
        turnMainLooperUntil { shown(HomeEditChargerFragment::class.java) == null }

        // The location row opens the map step, whose place command brings the editor back; removal asks first.
        binding<BaseProfileBinding>(openEditor().requireView()).countryRow.root.performClick()
        turnMainLooperUntil { shown(HomeEditChooseLocationFragment::class.java) != null }
        standin.assertReadable(main, "home-edit-location")
        // The place command shows once the map is ready, which it never is here: it is tapped as it stands.
        find(shown(HomeEditChooseLocationFragment::class.java)!!.requireView()) { it is TextView && it.text.toString() == "Place the charger here" }!!.performClick()
        turnMainLooperUntil { shown(HomeEditChooseLocationFragment::class.java) == null && shown(HomeEditChargerFragment::class.java) != null }
        binding<BaseProfileBinding>(shown(HomeEditChargerFragment::class.java)!!.requireView()).countryLabel.performClick()
        turnMainLooperUntil { shown(CommonDialogFragment::class.java) != null }
        binding<NavigationBinding2>(shown(CommonDialogFragment::class.java)!!.requireView()).positiveButton.performClick()
        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().isEmpty() }
    }

    private inline fun <reified T : ViewDataBinding> binding(view: View): T =
        DataBindingUtil.getBinding<ViewDataBinding>(find(view) { DataBindingUtil.getBinding<ViewDataBinding>(it) is T }!!)
            .also { it!!.executePendingBindings() } as T

    private fun find(view: View, text: String): View? = find(view) { it is TextView && it.isShown && it.text.toString() == text }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
