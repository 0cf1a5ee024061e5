/*
 * Signs in a fleet driver whose charger is added through her own API client inside the sign-in
 * setup lambda, then goes from the Home tab through its toolbar button and the home-charger
 * editor's fleet row to the reimbursement form. After confirmFleetForm, the test reads the charger
 * back through that same client, then reopens the form from the editor and checks that its fields
 * are filled in. Most clicks wait first on a turnMainLooperUntil condition, so they land only once
 * their target view is shown.
 */
package fi.melranex.features.ixretra.fleetaccount

import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.BaseProfileBinding
import fi.melranex.R
import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody
import fi.melranex.features.profile.fragment.HomeEditChargerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.bindingIn
import standin.confirmFleetForm
import standin.annApi
import standin.signInFromStart
import standin.opened
import standin.runTurningMainLooper
import standin.shown
import standin.turnMainLooperUntil

/** Job 21 from the app's start and the home-charger editor: a fleet driver's fleet row opens the reimbursement form, which saves a valid IBAN and BIC for her charger and shows them when opened again. */
@RunWith(RobolectricTestRunner::class)
class FleetReimbursementFromEditorTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theEditorsFleetRowOpensTheFormThatSaves() {
        // lateinit because the client is made inside the sign-in lambda but is still needed after
        // sign-in, to read the saved fleet details.
        lateinit var api: ApiV4Impl
        val (main, host) = signInFromStart(clients) {
            clients.backend.makeFleetDriver("ann@example.com")
            api = annApi(clients)
            // The charger exists before the UI loads the account. The later single() calls depend
            // on it being her only charger and throw otherwise.
            runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        }
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        val tabs = host.childFragmentManager
        // The !! fails the test if the toolbar binding is not inflated yet. The button is only
        // captured here and is waited on next.
        val settings = shown<PrivateFragment>(tabs).toolBarController.toolbarBinding!!.endButton
        turnMainLooperUntil { settings.isShown }
        settings.performClick()
        // Returns, among opened(tabs), the first fragment of the given type that has a view, so
        // fragments kept without a view are skipped.
        fun <T : Fragment> shownIn(type: Class<T>) = opened(tabs).filterIsInstance(type).firstOrNull { it.view != null }
        // Waits for the editor's view model to select the "Home charger" flow, not just for the
        // fragment to exist, so the binding read next matches that flow.
        turnMainLooperUntil { shownIn(HomeEditChargerFragment::class.java)?.viewModel?.sessionRepository?.selectedFlow?.value == "Home charger" }
        val editor = bindingIn(shownIn(HomeEditChargerFragment::class.java)!!.requireView(), BaseProfileBinding::class.java)!!
        // The fleet row shows for a fleet driver.
        turnMainLooperUntil { editor.executePendingBindings(); editor.phoneRow.root.isShown }
        editor.phoneRow.root.performClick()

        turnMainLooperUntil { shownIn(HomeSetupFleetReimbursementFragment::class.java) != null }
        val form = shownIn(HomeSetupFleetReimbursementFragment::class.java)!!
        confirmFleetForm(form)
        // The save completes after confirmFleetForm returns, so this polls the backend until the
        // charger carries fleet details.
        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data!!.single().fleet != null }
        val fleet = runTurningMainLooper { api.getHomeChargers() }.data!!.single().fleet!!
        // Compared as one list, so a failure shows both values: BIC first, then IBAN.
        assertEquals(listOf("NDEAFIHH", "FI2112345600000785"), listOf(fleet.bic, fleet.iban))

        // Opened again from the editor, the form shows the saved details.
        turnMainLooperUntil { !form.isAdded && shownIn(HomeEditChargerFragment::class.java) != null }
        // The binding is looked up again from the editor's current view rather than reusing
        // editor, since that view may have been recreated while the form was on top.
        val again = bindingIn(shownIn(HomeEditChargerFragment::class.java)!!.requireView(), BaseProfileBinding::class.java)!!
        turnMainLooperUntil { again.executePendingBindings(); again.phoneRow.root.isShown }
        again.phoneRow.root.performClick()
        // A non-empty IBAN field marks that the saved details have reached the form.
        turnMainLooperUntil { shownIn(HomeSetupFleetReimbursementFragment::class.java)?.binding?.ibanInput?.editText?.text?.isNotEmpty() == true }
        val shownAgain = shownIn(HomeSetupFleetReimbursementFragment::class.java)!!.binding
        assertEquals(listOf("NDEAFIHH", "FI2112345600000785", "0.25"),
            listOf(shownAgain.inputFleetReimbBic, shownAgain.ibanInput, shownAgain.inputFleetReimbCost).map { it.editText.text.toString() })
    }
}
