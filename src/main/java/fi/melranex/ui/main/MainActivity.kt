/*
 * Hosts the main screen, but only builds it once the launcher has flagged a start; otherwise it
 * passes the intent extras and action on to LauncherActivity and finishes. After the layout is
 * inflated it forces creation of several lazily injected components. It then sends a launch action
 * to charging navigation or search, and sets up the snackbar and back handling. Each resume
 * refreshes the ongoing charge and checks location settings before starting updates. Each resume
 * also opens the legal document screen for a logged-in user with unaccepted required agreements.
 * Pause removes the location callback.
 */
package fi.melranex.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import app.ui.helpers.getFragment
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import charging.ui.ChargeStartCommandCalled
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import app.databinding.FragmentPairBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.features.dynamicbranding.SellerAssetUiLogic
import fi.melranex.features.firebase.notifications.FirebaseNotificationsViewModel
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.alravia.showSearchPlace
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.sellernotifications.ZalbeTixViewModel
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ralnonor.LegalDocumentActivity
import fi.melranex.refactor.ui.attachable.DeepLinkViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.ui.base.BaseActivity
import fi.melranex.ui.splash.LauncherActivity
import fi.melranex.utils.LocationHelper
import app.json.JsonParserImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.flow.ListChecker
import app.nav.SnackbarController as MainActivitySnackbar
import viewmodel.launch

class MainActivity : BaseActivity() {

    private val chargingManager by inject<ChargeLogic>()
    private val locationHelper by inject<LocationHelper>()
    private val zalbeTixManager by viewModel<ZalbeTixViewModel>()
    private val dataLoader by viewModel<MainActivityDialogViewModel>()
    private val attachableNavigator by viewModel<NavigationViewModel>()
    private val snackbarController by inject<MainActivitySnackbar>()
    private val sellerRepository by inject<RetrieveSellerAssets>()
    private val dynamicBrandingManager by inject<SellerAssetUiLogic>()
    private val profileManager by inject<AccountInfoLogic>()
    private val jsonParser by inject<JsonParserImpl>()
    private val authUseCase by inject<IsLoggedInUseCase>()
    private val attachableHost by inject<DeepLinkViewModel>()
    private val pushNotificationManager by viewModel<FirebaseNotificationsViewModel>()
    private val viewModel by viewModel<MainActivityViewModel>()

    private var binding: FragmentPairBinding? = null

    /** Returns null if binding or the container's fragment is null. */
    fun getCurrentFragment(): Fragment? {
        // Walks from the first container's fragment to the newest child fragment in its child
        // fragment manager.
        return binding?.firstFragment?.getFragment<Fragment>()?.childFragmentManager?.fragments?.last()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 4 carries a search entry, as JSON in the ResultAsJson extra. If that
        // extra is missing, the method returns before both the super call and the location helper.
        if (requestCode == 4) {
            val json = data?.getStringExtra("ResultAsJson") ?: return
            // The cast relies on the parser returning a SearchResultEntry for this type; any other
            // result throws ClassCastException.
            val entry = jsonParser.decode(json, typeOf<SearchResultEntry>()) as SearchResultEntry
            (getCurrentFragment() as? PublicFragment)?.let { map -> launchInLifecycleScope { showSearchPlace(entry, map) } }
        }

        super.onActivityResult(requestCode, resultCode, data)
        // Every other request code, and code 4 when its extra is present, also reaches the
        // location helper.
        locationHelper.onActivityResult(this, requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Melranex_NoActionBar)
        super.onCreate(savedInstanceState)

        // When false, the intent is rerouted through the launcher. The original action is stored
        // under the last.action key so this activity can recover it when it is started again.
        val startRequested = LauncherActivity.startRequested
        if (!startRequested) {
            val launchIntent = Intent(this, LauncherActivity::class.java)
            intent?.extras?.let { launchIntent.putExtras(it) }
            launchIntent.putExtra("fi.melranex.ui.main.MainActivity.last.action", intent?.action)
            startActivity(launchIntent)
            finish()
        }

        // finish() does not end onCreate, so this return keeps a finishing instance from inflating
        // the layout.
        if (!startRequested) return

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // These are initialized eagerly to get them ready.
        dynamicBrandingManager
        dataLoader
        attachableHost
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.melranex_bright_green, null)

        // Each bare reference evaluates its lazy delegate; without these lines, creation would
        // wait until first use.
        viewModel
        attachableNavigator
        pushNotificationManager

        // Fall back to the action forwarded through the launcher when the intent has none
        val lastAction = intent?.action.takeIf { !it.isNullOrBlank() }
            ?: intent?.extras?.getString("fi.melranex.ui.main.MainActivity.last.action")
        // An intent relayed by the launcher may have no action of its own, so the stored extra
        // decides here. A null or unrecognised action does nothing.
        when (lastAction) {
            "fi.melranex.ui.main.MainActivity.ScanToCharge" -> attachableNavigator.launch {
                attachableNavigator.navigateWithoutArgs(DialogIconResource(R.id.action_charge_entry_selection))
            }
            "fi.melranex.ui.main.MainActivity.Search" -> ListChecker.openSearch(this)
        }

        // The non-null assertion holds because binding was just set above and is cleared only in
        // onDestroy.
        snackbarController.onCreate(this, binding!!.coordinatorLayout)

        zalbeTixManager.checkNotifications()

        // The enabled callback replaces the default back behaviour, so going back depends entirely
        // on viewModel.back().
        onBackPressedDispatcher.addCallback(this) { viewModel.launch { viewModel.back() } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        attachableHost.handle(intent)
    }

    override fun onDestroy() {
        // After this, getCurrentFragment returns null.
        binding = null // Clear references on destroy.
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Handle keyboard layout
        @Suppress("DEPRECATION")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Runs on every resume, so charge state is refreshed after each return to the screen.
        lifecycleScope.launch { chargingManager.refreshOngoingCharge() }

        // Check the location settings for the helper's location request
        val settingsRequest = LocationSettingsRequest.Builder().apply {
            // If the helper has no location request, the settings check is built with no requests.
            locationHelper.locationRequest?.let { addLocationRequest(it) }
        }.build()
        val settingsTask = LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
        // Updates start only once the settings check succeeds; a failure and its exception go to
        // the helper along with this activity.
        settingsTask.addOnSuccessListener { locationHelper.startLocationUpdates(this) }
        settingsTask.addOnFailureListener { exception ->
            locationHelper.handleSettingsFailure(this, exception)
        }

        lifecycleScope.launch {
            // first() reads the current login state once; logged-out users skip the agreement
            // check.
            if (!authUseCase.isLoggedIn().first()) return@launch
            // Reads the cached profile value without waiting. For example, with two agreements
            // where only one is required and unaccepted, the list has one entry and the legal
            // screen opens. A null profile or an empty list returns.
            val requiresAcceptance = profileManager.stateFlow.value?.requiredAgreements
                ?.filter { it.requires && !it.accepted }
                ?.takeIf { it.isNotEmpty() } ?: return@launch

            // The check repeats on every resume, so the screen opens again while any required
            // agreement is still unaccepted.
            startActivity(Intent(this@MainActivity, LegalDocumentActivity::class.java))
        }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with startLocationUpdates in onResume, which uses the same helper.
        LocationServices.getFusedLocationProviderClient(this)
            .removeLocationUpdates(locationHelper.locationCallback)
    }

    override fun observeChargingState(flows: FlowsHandler) {
        flows.launchDefault(chargingManager.chargeStatus) {
            // Private charges never trigger navigation, whatever their status.
            if (chargingManager.isCurrentChargePrivate.first()) return@launchDefault

            when (it) {
                is ChargeStartCommandCalled -> {
                    // Only ChargeStartCommandCalled navigates; all other statuses are ignored.
                    attachableNavigator.navigateToAction(R.id.charge, false)
                }
            }
        }
    }
}
