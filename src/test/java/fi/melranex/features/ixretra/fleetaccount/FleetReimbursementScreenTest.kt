package fi.melranex.features.ixretra.fleetaccount

import fi.melranex.features.ixretra.ui.PrivateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.confirmFleetForm
import standin.openFleetForm
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/** Job 21 from the app's start: a fleet driver's Home tab opens the reimbursement form, whose details are saved for her charger. */
@RunWith(RobolectricTestRunner::class)
class FleetReimbursementScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theFormSavesTheChargersReimbursementDetails() {
        val (api, tabs, form) = openFleetForm(clients)
        // Its load-again button shows a picture and says what it does (issue 71.5).
        standin.assertButtonsSayWhatTheyDo(form.requireView())
        // Its save bar reads Save (its pinned string read New email).
        turnMainLooperUntil { form.binding.executePendingBindings(); form.binding.inputLayout.text.text.isNotEmpty() }
        assertEquals(form.getString(fi.melranex.R.string.fleet_reimbursement_save), form.binding.inputLayout.text.text.toString())
        confirmFleetForm(form)
        turnMainLooperUntil { tabs.primaryNavigationFragment is PrivateFragment }
        val fleet = runTurningMainLooper { api.getHomeChargers() }.data!!.single().fleet!!
        assertEquals(listOf("NDEAFIHH", "FI2112345600000785", 25.0), listOf(fleet.bic, fleet.iban, fleet.electricityPriceCentsPerKwh))
    }
}
