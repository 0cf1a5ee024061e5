package fi.melranex.features.ixretra.fleetaccount

import android.view.View
import android.widget.TextView
import app.databinding.ActionCardBinding
import app.fleet.ui.UiValidationUpdated
import fi.melranex.R
import fi.melranex.features.ixretra.HomeSetupSuccessFragment
import fi.melranex.features.ixretra.ui.PrivateFragment
import network.client.ApiV4
import android.os.Looper.getMainLooper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.homeSetupNav
import standin.runTurningMainLooper
import standin.screenshot
import standin.setUpHomeCharger
import standin.shown
import standin.signInFromStart
import standin.turnMainLooperUntil
import java.io.File

/**
 * Job 21 at the end of a fleet driver's home charger setup (job 19), from the app's start: the success step's button
 * opens the reimbursement form; a wrong IBAN is refused with its error and nothing is sent; the corrected IBAN clears
 * the error and is saved, and back on the success step its close ends the setup on the Home tab. (A class of
 * its own: its process's disk store is not shared with the other tests', whose app may still write to it.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FleetReimbursementWrongIbanTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aCorrectedIbanIsSavedAndTheSetupEndsOnTheHomeTab() {
        val (main, tabsHost) = signInFromStart(clients) { clients.backend.makeFleetDriver("ann@example.com") }
        val tabs = tabsHost.childFragmentManager
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        shown<PrivateFragment>(tabs).bindingHolder.get().tertiaryCard.frame.performClick()
        val setupNav = homeSetupNav(tabs)
        // Her success step reads its commands: Done to the form, Not now and the close icon to end the setup.
        val success = setUpHomeCharger(setupNav, "HOMECHARGER1", "Garage").binding as ActionCardBinding
        standin.assertReadable(main, "home-setup-success-fleet", success.button, success.label, success.icon)
        assertEquals(listOf("Done", "Not now"), listOf(success.button.text.toString(), success.label.text.toString()))
        assertTrue(success.icon.drawable != null && success.icon.contentDescription == "Close")
        success.button.performClick()
        val form = shown<HomeSetupFleetReimbursementFragment>(setupNav)
        val idle = { shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        with(form.binding) {
            val ibanError = ibanInput.requireViewById<TextView>(R.id.layoutError)
            val save = inputLayout.frame
            inputFleetReimbBic.editText.setText("NDEAFIHH")
            ibanInput.editText.setText("FI2112345600000786")
            inputFleetReimbCost.editText.setText("0.25")
            turnMainLooperUntil { (form.viewModel.events.value as? UiValidationUpdated)?.uiModel?.saveButton?.isEnabled == true && save.isEnabled }
            save.performClick()
            turnMainLooperUntil { ibanError.text == form.getString(R.string.invalid_iban) }
            standin.assertReadable(form.requireActivity(), "fleet-form", ibanError)
            assertEquals(0, clients.backend.served("PUT /smart/home/${chargerId()}/fleet"))
            screenshot(main, File("target/home/fleet-form-refused.png"))
            // The corrected IBAN clears the error and is saved.
            ibanInput.editText.setText("FI2112345600000785")
            idle()
            turnMainLooperUntil { (form.viewModel.events.value as? UiValidationUpdated)?.uiModel?.iban?.isValid == true && save.isEnabled }
            assertEquals("", ibanError.text.toString())
            save.performClick()
        }
        val put = "PUT /smart/home/${chargerId()}/fleet"
        turnMainLooperUntil { clients.backend.served(put) == 1 }
        // Back on the success step, its close ends the setup on the Home tab.
        (shown<HomeSetupSuccessFragment>(setupNav).binding as ActionCardBinding).icon.performClick()
        val home = shown<PrivateFragment>(tabs).bindingHolder.get()

        // A second charger's setup ends on the Home tab too: her back key on its fleet form (issue 56.2).
        turnMainLooperUntil { home.tertiaryCard.frame.isShown }
        home.tertiaryCard.frame.performClick()
        val second = homeSetupNav(tabs)
        (setUpHomeCharger(second, "HOMECHARGER2", "Cottage").binding as ActionCardBinding).button.performClick()
        shown<HomeSetupFleetReimbursementFragment>(second)
        main.onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { tabs.primaryNavigationFragment is PrivateFragment }
        screenshot(main, File("target/home/second-setup-back.png"))
    }

    /** Her charger's id, through the app's own backend client. */
    private fun chargerId() = runTurningMainLooper { GlobalContext.get().get<ApiV4>().getHomeChargers() }.data!!.single().stationId
}
