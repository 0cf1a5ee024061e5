package standin

import android.view.View
import app.fleet.ui.UiValidationUpdated
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.melranex.R
import fi.melranex.features.ixretra.HomeSetupFragment
import fi.melranex.features.ixretra.HomeSetupHostFragment
import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementFragment
import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import ixretra.AddHomeChargerRequestBody
import org.robolectric.Robolectric

/** Signs ann in as a fleet driver with a home charger and opens the reimbursement form from her Home tab. */
fun openFleetForm(clients: StandInClients, api: ApiV4Impl): Pair<FragmentManager, HomeSetupFleetReimbursementFragment> {
    clients.backend.makeFleetDriver("ann@example.com")
    val tabs = openHomeTabWithCharger(clients, api)
    turnMainLooperUntil { (tabs.primaryNavigationFragment as? PrivateFragment)?.bindingHolder?.get()?.cancelButton?.isShown == true }
    (tabs.primaryNavigationFragment as PrivateFragment).bindingHolder.get().cancelButton.performClick()
    turnMainLooperUntil { (tabs.primaryNavigationFragment as? HomeSetupFleetReimbursementFragment)?.view != null }
    return tabs to tabs.primaryNavigationFragment as HomeSetupFleetReimbursementFragment
}

/** Fills the fleet form with a BIC, [iban] and a price of 0.25 a kWh, and confirms it once the form allows it. */
fun confirmFleetForm(form: HomeSetupFleetReimbursementFragment, iban: String = "FI2112345600000785") = with(form.binding) {
    inputFleetReimbBic.editText.setText("NDEAFIHH")
    ibanInput.editText.setText(iban)
    inputFleetReimbCost.editText.setText("0.25")
    turnMainLooperUntil { (form.viewModel.events.value as? UiValidationUpdated)?.uiModel?.confirmButton?.isEnabled == true }
    buttonFleetReimbConfirm.performClick()
}

/** Gives ann (signed in through [api]) a home charger, starts the app signed in and opens her Home tab; hands on the tabs' fragments. */
fun openHomeTabWithCharger(clients: StandInClients, api: ApiV4Impl): FragmentManager {
    runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
    clients.useSignedInClients()
    LauncherActivity.startRequested = true
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.requireViewById<View>(R.id.private_feature_default_item).performClick()
    return main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!.childFragmentManager
}

/** Signs ann in and opens the home-charger setup from her Home tab's add card; hands on the setup's navigation and its steps. */
fun openHomeSetupSteps(clients: StandInClients): Pair<FragmentManager, HomeSetupFragment> {
    val (main, tabsHost) = startSignedInMap(clients)
    main.get().requireViewById<View>(R.id.private_feature_default_item).performClick()
    val tabs = tabsHost.childFragmentManager
    shown<PrivateFragment>(tabs).bindingHolder.get().tertiaryCard.frame.performClick()
    val setupNav = shown<HomeSetupHostFragment>(tabs).childFragmentManager.fragments.single().childFragmentManager
    return setupNav to shown<HomeSetupFragment>(setupNav)
}

/** The [T] that [fragments] shows, once its view is made. */
inline fun <reified T : Fragment> shown(fragments: FragmentManager): T {
    turnMainLooperUntil { fragments.primaryNavigationFragment.let { it is T && it.view != null } }
    return fragments.primaryNavigationFragment as T
}
