/*
 * Runs the public charging map screen, with a Google map of station clusters, a station list,
 * swipeable banners and a shared charging bottom sheet. onCreateViewLayoutFeature inflates the
 * binding, wires every listener and asks for the map, which arrives later through onMapReady.
 * configure turns the view model's flows into UI updates, and feeds the map helper's clusters and
 * cluster taps back into the view model. onResume attaches the app bar offset listener and
 * refreshes the data. onPause detaches that listener and clears the bottom sheet's handlers, so
 * the two must stay paired. Every use of the binding is null-safe, so calls made while no view
 * exists do nothing.
 */
package fi.melranex.features.alravia

import app.adapter.StationListAdapter
import analytics.AnalyticsTracker
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import click.FunctionClickListener
import com.bumptech.glide.c_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import coroutines.launchInScope
import app.ui.helpers.observeViewLifecycle as autoCleared
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.databinding.StationDetailsBinding6
import fi.melranex.features.profile.logic.ProfileViewModel
import fi.melranex.features.alravia.clustor.PublicFragmentGoogleMapHelper
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.logic.charging.ChargingBottomSheetViewHelper
import fi.melranex.logic.charging.ChargingBottomSheetViewModel
import fi.melranex.refactor.ui.attachable.ComposeResultOwner
import fi.melranex.refactor.utils.launchInLifecycleScope
import fi.melranex.refactor.utils.repeatOnLifecycleScope
import ui.layout.LayoutFragment
import app.alravia.AppBarAnimationListener
import app.alravia.AppBarOffsetListener
import listeners.AppBarRestoreRunnable
import listeners.DeferredSetupRunnable
import listeners.PublicChargeAction
import listeners.PublicChargeTouchListener
import model.UserSettings
import app.map.StationClusterItem
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Touch listeners are set on the reserve container and the specific-slot button, and lint flags
 * that for accessibility.
 */
@SuppressLint("ClickableViewAccessibility")
class PublicFragment : LayoutFragment(2), OnMapReadyCallback {

    private val reservationStore: ReservationStore by inject()
    /**
     * Lazy so the adapter, which needs viewModel.navigator, is built only on its first read in
     * onCreateViewLayoutFeature.
     */
    internal val adapter = lazy { StationListAdapter(viewModel.navigator) }
    private val profileViewModel: ProfileViewModel by inject()
    private val bottomSheetHelper: ChargingBottomSheetViewHelper by inject()
    internal val attachableUi: ComposeResultOwner by activityViewModel()
    val clusterHelper: PublicFragmentGoogleMapHelper by inject()
    private val searchStore: SearchStore by inject()
    val analyticsTracker: AnalyticsTracker by inject()
    private val appSettings: UserSettings by inject()

    val viewModel: PublicFragmentViewModel by viewModel()
    /**
     * Activity-scoped, so the bottom sheet's state is shared with the activity rather than reset
     * with this fragment.
     */
    val chargingSheetViewModel: ChargingBottomSheetViewModel by activityViewModel()

    var binding: StationDetailsBinding6? by autoCleared()

    /** The station list's adapter, under the name the info dialogs' collectors use. */
    internal val stationListAdapter get() = adapter.value

    /** The info dialogs that the layout feature holds show while their flag is set; their buttons answer only then. */
    internal val searchOverlay = InfoDialogFlags(
        { layoutFeature.impactInfo?.root?.isVisible = it }, { layoutFeature.co2CashbackInfo?.root?.isVisible = it })
    internal val searchOverlayButtons = InfoDialogFlags(
        { layoutFeature.impactInfo?.viewModel?.frame?.isEnabled = it },
        { shown -> layoutFeature.co2CashbackInfo?.run { firstButton.isEnabled = shown; secondButton.isEnabled = shown } })

    /**
     * One field instance, so the listener removed in onPause is the same one added in onResume;
     * its offset outlives the view and is used to restore the app bar.
     */
    private val offsetChangedListener = AppBarOffsetListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        c_2.n(viewLifecycleOwner).c {
            viewModel.loadAndShowStationsAround(false)
        }

        viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.RESUMED) {
            profileViewModel.refreshReservation()
        }

        // Kept in its own block because collect suspends while the flow lives, and anything after
        // it here would wait.
        viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.RESUMED) {
            viewModel.reservationTimeLeft.collect { updateReservationText(it) }
        }
    }

    private fun updateReservationText(timeLeft: String?) {
        // A non-null time is put into the string; null switches to the other string, which shows only once a
        // reservation has counted down here (with none, the text stays hidden).
        val statusText = binding?.reservationStatusText ?: return
        if (timeLeft != null) {
            statusText.text = resources.getString(2132018025, timeLeft)
            statusText.isVisible = true
        } else {
            // Visibility is read from the old text before it is replaced. On a fresh view the text
            // is empty, so null keeps it hidden. After "05:00" was shown, null finds a non-empty
            // text and keeps the other string visible.
            statusText.isVisible = statusText.text.isNotEmpty()
            statusText.text = resources.getString(2132018023)
        }
    }

    fun animateAppBar() {
        val fragmentBinding = binding ?: return
        // A third of the scroll range, negated. For example, a range of 300 gives -100, so the
        // animator runs from 0 to -100.
        val appBarOffset = -(fragmentBinding.appBarLayout.totalScrollRange / 3f).toInt()
        val animator = ValueAnimator.ofInt(0, appBarOffset)
        animator.interpolator = DecelerateInterpolator()
        // Each animated value is handed to this listener with the binding it must move.
        animator.addUpdateListener(AppBarAnimationListener(fragmentBinding))
        animator.duration = 400
        animator.start()
    }

    /**
     * Each launchIn pairs a handler with one flow, so handlers run independently of each other.
     */
    override fun configure(configuration: FlowsHandler) {
        configuration.launchIn({ state -> publicFragmentAddObservers7(state) }, viewModel.mapStationsState)
        // Only a change to visible runs the animation; hiding the search leaves the app bar alone.
        configuration.launchIn({ visible -> if (visible) animateAppBar() }, viewModel.searchVisible)
        configuration.launchIn({ entry -> showSearchPlace(entry) }, viewModel.searchResult)

        configuration.launchIn(
            { state -> chargingSheetViewModel.onReservationStateChanged(state) },
            profileViewModel.reservationState
        )

        configuration.launchIn({ station -> chargingSheetViewModel.setStation(station) }, viewModel.selectedStation)
        // Clusters computed by the map helper go to the view model, and taps on them go there too.
        configuration.launchIn({ clusters -> viewModel.onClustersChanged(clusters) }, clusterHelper.clusters)
        configuration.launchIn({ cluster -> viewModel.onClusterClicked(cluster) }, clusterHelper.clusterClicks)
        // The stations of the drawn map blocks become the map's markers.
        val stationItems = viewModel.clusterItems.map { it.filterIsInstance<StationClusterItem>() }
        // Two collectors of one mapped flow: map builds a cold flow, so the filter runs once for
        // each of them.
        configuration.launchIn(ClusterItemsObserver(this), stationItems)
        configuration.launchIn({ stations -> publicFragmentAddObservers8(stations) }, stationItems)
        // Each 30 s status poll recolours the station markers.
        configuration.launchIn(StationStatusObserver(this), viewModel.clusterer.stationStatuses)
    }

    override fun onCreateViewLayoutFeature(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Touching the delegate initializes the attachable UI
        attachableUi
        // Posted to the main thread's queue, so it runs only after this method has returned the
        // view.
        Handler().post(DeferredSetupRunnable(this))
        layoutFeature.shouldInflate = true
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public, container, false)

        binding?.setViewModel(viewModel)
        // Lifecycle owner for the fragment and bottom sheet views
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.chargingBottomSheet?.lifecycleOwner = viewLifecycleOwner
        binding?.setBottomSheetViewModel(chargingSheetViewModel)

        // Called after the sheet's view model and lifecycle owner are bound, so the helper sees a
        // fully bound sheet.
        bottomSheetHelper.setupBottomSheet(this, binding?.chargingBottomSheet, chargingSheetViewModel)

        // The map is a child fragment of the inflated layout, and getMapAsync answers later
        // through onMapReady.
        val googleMapFragment = childFragmentManager.findFragmentById(2131362572) as SupportMapFragment
        googleMapFragment.getMapAsync(this)

        // This first read of adapter.value creates the adapter.
        adapter.value.showFooter = true
        adapter.value.onStationClick = NearbyStationCallback(this)
        binding?.stationList?.adapter = adapter.value

        binding?.let { fragmentBinding ->
            fragmentBinding.listViewBanner.run {
                // On each dismissible banner, a tap on the banner has its own listener, while the
                // status icon and a finished swipe share one close action, so both ways of closing
                // behave alike.
                swipeLayout.setOnClickListener(AlraViaClickListener(this@PublicFragment, 0))
                val closeAction = PublicChargeAction(this@PublicFragment, 1)
                statusIcon.setOnClickListener(FunctionClickListener(closeAction, 3))
                swipeLayout.onSwipeComplete = closeAction
            }

            fragmentBinding.filterBanner.run {
                swipeLayout.setOnClickListener(AlraViaClickListener(this@PublicFragment, 1))
                val closeAction = PublicChargeAction(this@PublicFragment, 2)
                statusIcon.setOnClickListener(FunctionClickListener(closeAction, 3))
                swipeLayout.onSwipeComplete = closeAction
            }

            fragmentBinding.mapViewBanner.run {
                swipeLayout.setOnClickListener(AlraViaClickListener(this@PublicFragment, 2))
                actionText.setOnClickListener(AlraViaClickListener(this@PublicFragment, 3))
            }

            fragmentBinding.searchBanner.swipeLayout.setOnClickListener(AlraViaClickListener(this, 4))

            // The map view banner's close wiring is set here, apart from its tap listeners above.
            fragmentBinding.mapViewBanner.run {
                val closeAction = PublicChargeAction(this@PublicFragment, 3)
                statusIcon.setOnClickListener(FunctionClickListener(closeAction, 3))
                swipeLayout.onSwipeComplete = closeAction
            }

            fragmentBinding.searchBanner.run {
                val closeAction = PublicChargeAction(this@PublicFragment, 4)
                statusIcon.setOnClickListener(FunctionClickListener(closeAction, 3))
                swipeLayout.onSwipeComplete = closeAction
            }

            // Each retry button fires its own view model event; the pairs keep event and button
            // together.
            for ((retryEvent, retryButton) in sequenceOf(
                viewModel.stationsRetryEvent to fragmentBinding.stationsRetryButton,
                viewModel.searchRetryEvent to fragmentBinding.noSearchResultsRetryButton,
                viewModel.locationRetryEvent to fragmentBinding.locationRetryButton
            )) {
                retryButton.setOnClickListener(AlraViaClickListener(retryEvent, 12))
            }
            // The retry text is a format string filled with the disclaimer string.
            fragmentBinding.noSearchResultsRetryButton.text =
                String.format(getString(2132017700), getString(R.string.roaming_disclaimer))

            fragmentBinding.orderTagBanner.run {
                subtitleText.setOnClickListener(OrderTagBannerClickListener(this, this@PublicFragment, 0))
                titleText.setOnClickListener(OrderTagBannerClickListener(this, this@PublicFragment, 1))
                icon.setOnClickListener(OrderTagBannerClickListener(this@PublicFragment, this))
            }

            fragmentBinding.reenterCardBanner.run {
                secondaryText.setOnClickListener(ReenterCardBannerClickListener(this, this@PublicFragment, 0))
                iconView.setOnClickListener(ReenterCardBannerClickListener(this, this@PublicFragment, 1))
                trailingText.setOnClickListener(ReenterCardBannerClickListener(this, this@PublicFragment, 2))
            }

            fragmentBinding.migrationBanner.run {
                subtitleText.setOnClickListener(MigrationBannerClickListener(this, this@PublicFragment, 0))
                icon.setOnClickListener(MigrationBannerClickListener(this, this@PublicFragment, 1))
                statusText.setOnClickListener(MigrationBannerClickListener(this, this@PublicFragment, 2))
            }
        }

        layoutFeature.melranexImpactInfoCallback = MelranexImpactInfoCallback(this)
        layoutFeature.melranexInfoDialogCallback = MelranexInfoDialogCallback(this)

        binding?.reserveChargingSpotButton?.setOnClickListener(AlraViaClickListener(this, 5))
        binding?.notifyWhenFreeButton?.setOnClickListener(AlraViaClickListener(this, 6))
        binding?.startWithoutReservationButton?.setOnClickListener(AlraViaClickListener(this, 7))
        binding?.reserveNoNotifyButton?.setOnClickListener(AlraViaClickListener(this, 8))

        // Touch listeners are set before the click listeners that follow on the same views.
        binding?.reserveButtonContainer?.setOnTouchListener(PublicChargeTouchListener(0))

        binding?.reserveAndNotifyButton?.setOnClickListener(AlraViaClickListener(this, 9))

        binding?.reserveSpecificSlotButton?.setOnTouchListener(PublicChargeTouchListener(1))
        binding?.reserveSpecificSlotButton?.setOnClickListener(AlraViaClickListener(this, 10))

        binding?.chargingBottomSheet?.closeButton?.setOnClickListener(AlraViaClickListener(this, 11))

        // Posted so the restore runs after layout, using the offset the listener last recorded;
        // the app bar returns to where it was before the view was rebuilt.
        Handler().post(AppBarRestoreRunnable(offsetChangedListener.offset, this))

        c_2.n(this).c {
            clusterHelper.moveCameraToLastMapState()
        }
        c_2.n(this).c {
            viewModel.restoreSearchState()
        }
        // The impact and CO2 cashback info dialogs follow their flags while the view lives.
        c_2.n(viewLifecycleOwner).c { publicFragmentOnCreateViewLayoutFeature3() }
        c_2.n(viewLifecycleOwner).c { publicFragmentOnCreateViewLayoutFeature4() }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        // Offsets are recorded only between onResume and onPause.
        binding?.appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)

        // Each refresh is a separate launch, so a slow call does not hold back the others.
        viewModel.launchInScope { viewModel.refreshStations() }
        viewModel.launchInScope { viewModel.reloadSelectedCluster() }
        viewModel.launchInScope { viewModel.loadAndShowStationsAround(false) }
        viewModel.launchInScope { viewModel.checkTagBannerVisibility() }
        viewModel.launchInScope { viewModel.checkMigrationToPostpaidBannerVisibility() }
        // The reservations are fetched again on each resume, so the countdown follows a change.
        launchInLifecycleScope(RefreshReservationsObserver(this))

        // onPause clears the sheet's swipe and click handlers, so anything the sheet needs after a
        // resume must be set again from here.
        bottomSheetHelper.onResume(binding?.chargingBottomSheet, chargingSheetViewModel)
    }

    override fun onMapReady(map: GoogleMap) {
        // setupMap is called inside a coroutine; the map can arrive at any time after getMapAsync.
        launchInLifecycleScope {
            clusterHelper.setupMap(map)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the listener instance added in onResume.
        binding?.appBarLayout?.removeOnOffsetChangedListener(offsetChangedListener)

        val bottomSheet = binding?.chargingBottomSheet
        bottomSheet?.options?.swipeView?.onActiveListener = null
        bottomSheet?.options?.swipeView?.onSwipe = null
        bottomSheet?.headerLayout?.setOnClickListener(null)
        bottomSheet?.bottomDetail?.setClickListener(null)
        bottomSheet?.topDetail?.setClickListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is gone, so the map helper's event state does not carry over to the
        // next view.
        clusterHelper.resetMapEventState()
    }

    /** The primary button opens the details of the station last tapped on the map. */
    fun onPrimaryActionClicked() {
        // Does nothing when no station is selected.
        val station = viewModel.selectedStation.value ?: return
        // The station is read before launching, so later taps do not change which station opens.
        launchInLifecycleScope { viewModel.showStationDetails(station) }
    }

    /** The searched place's name stands in the map's header. */
    fun setHeaderText(text: String) {
        binding?.titleText?.text = text
    }

    fun showSearchPlace(place: SearchResultEntry) {
        // The steps run in order: leave search input, close the search, mark the place and move
        // the camera, then centre the station load on it.
        launchInLifecycleScope {
            viewModel.setInputSetState()
            clusterHelper.closeSearch()
            // The place must carry a location; a null one throws here.
            val searchedLocation = place.geoLocation!!
            clusterHelper.addSearchMarkerAndMoveCameraToIt(searchedLocation)
            viewModel.setLatLngLoad(searchedLocation)
        }
    }
}
