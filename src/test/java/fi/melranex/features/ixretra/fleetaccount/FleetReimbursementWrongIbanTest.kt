package fi.melranex.features.ixretra.fleetaccount

import android.widget.TextView
import app.fleet.ui.UiValidationUpdated
import fi.melranex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.confirmFleetForm
import standin.openFleetForm
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/**
 * Job 21's checks from the app's start (a class of its own: its process's disk store is not shared with the saving
 * test's, whose app may still be writing to it when that test ends).
 */
@RunWith(RobolectricTestRunner::class)
class FleetReimbursementWrongIbanTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    /** A wrong IBAN is refused on confirm: the form stays with the IBAN's error and nothing is saved; the field, emptied and left, asks to be filled. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aWrongIbanKeepsTheFormWithItsError() {
        val api = clients.signedInApi()
        val (tabs, form) = openFleetForm(clients, api)
        val ibanError = form.binding.ibanInput.requireViewById<TextView>(R.id.layoutError)
        confirmFleetForm(form, iban = "FI2112345600000786")
        with(form.binding) {
            turnMainLooperUntil { ibanError.text == form.getString(R.string.invalid_iban) }
            standin.assertReadable(form.requireActivity(), "fleet-form", ibanError)
            assertEquals(form, tabs.primaryNavigationFragment)
            assertNull(runTurningMainLooper { api.getHomeChargers() }.data!!.single().fleet)

            ibanInput.editText.setText("")
            turnMainLooperUntil { (form.viewModel.events.value as? UiValidationUpdated)?.uiModel?.iban?.inputValue == "" }
            inputFleetReimbBic.editText.requestFocus()
            turnMainLooperUntil { ibanError.text == form.getString(R.string.field_required) }
        }
    }
}
