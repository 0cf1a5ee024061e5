package standin

import android.view.View
import androidx.fragment.app.FragmentManager
import fi.melranex.R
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
