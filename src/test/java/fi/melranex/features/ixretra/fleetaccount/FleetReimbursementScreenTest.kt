package fi.melranex.features.ixretra.fleetaccount

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.fleet.ui.UiValidationUpdated
import fi.melranex.R
import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/** Job 21 from the app's start: a fleet driver's Home tab opens the reimbursement form, whose details are saved for her charger; wrong ones are refused. */
@RunWith(RobolectricTestRunner::class)
class FleetReimbursementScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theFormSavesTheChargersReimbursementDetails() {
        val api = clients.signedInApi()
        val (tabs, form) = openForm(api)
        with(form.binding) {
            inputFleetReimbBic.editText.setText("NDEAFIHH")
            ibanInput.editText.setText("FI2112345600000785")
            inputFleetReimbCost.editText.setText("0.25")
            turnMainLooperUntil { (form.viewModel.events.value as? UiValidationUpdated)?.uiModel?.confirmButton?.isEnabled == true }
            buttonFleetReimbConfirm.performClick()
        }
        turnMainLooperUntil { tabs.primaryNavigationFragment is PrivateFragment }
        val fleet = runTurningMainLooper { api.getHomeChargers() }.data!!.single().fleet!!
        assertEquals(listOf("NDEAFIHH", "FI2112345600000785", 25.0), listOf(fleet.bic, fleet.iban, fleet.electricityPriceCentsPerKwh))
    }

    /** A wrong IBAN is refused on confirm: the form stays with the IBAN's error and nothing is saved; the field, emptied and left, asks to be filled. */
    @Test
    fun aWrongIbanKeepsTheFormWithItsError() {
        val api = clients.signedInApi()
        val (tabs, form) = openForm(api)
        val ibanError = form.binding.ibanInput.requireViewById<TextView>(R.id.layoutError)
        with(form.binding) {
            inputFleetReimbBic.editText.setText("NDEAFIHH")
            ibanInput.editText.setText("FI2112345600000786")
            inputFleetReimbCost.editText.setText("0.25")
            turnMainLooperUntil { (form.viewModel.events.value as? UiValidationUpdated)?.uiModel?.confirmButton?.isEnabled == true }
            buttonFleetReimbConfirm.performClick()
            turnMainLooperUntil { ibanError.text == form.getString(R.string.invalid_iban) }
            assertEquals(form, tabs.primaryNavigationFragment)
            assertNull(runTurningMainLooper { api.getHomeChargers() }.data!!.single().fleet)

            ibanInput.editText.setText("")
            turnMainLooperUntil { (form.viewModel.events.value as? UiValidationUpdated)?.uiModel?.iban?.inputValue == "" }
            inputFleetReimbBic.editText.requestFocus()
            turnMainLooperUntil { ibanError.text == form.getString(R.string.field_required) }
        }
    }

    /** Signs ann in as a fleet driver with a home charger and opens the reimbursement form from her Home tab. */
    private fun openForm(api: ApiV4Impl): Pair<FragmentManager, HomeSetupFleetReimbursementFragment> {
        clients.backend.makeFleetDriver("ann@example.com")
        runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        clients.useSignedInClients()
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!.childFragmentManager
        turnMainLooperUntil { (tabs.primaryNavigationFragment as? PrivateFragment)?.bindingHolder?.get()?.cancelButton?.isShown == true }
        (tabs.primaryNavigationFragment as PrivateFragment).bindingHolder.get().cancelButton.performClick()
        turnMainLooperUntil { (tabs.primaryNavigationFragment as? HomeSetupFleetReimbursementFragment)?.view != null }
        return tabs to tabs.primaryNavigationFragment as HomeSetupFleetReimbursementFragment
    }
}
