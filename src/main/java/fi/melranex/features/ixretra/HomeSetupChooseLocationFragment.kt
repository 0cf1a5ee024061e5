/*
 * Shows the setup step where the user picks the home charger's location on a map. A
 * fragment-scoped map helper holds the map state, and an activity-scoped view model holds the
 * setup state. The helper's lastUserLocation is taken from the setup's position when the binding
 * is created, and again each time mapReadyState reports true. The embedded map fragment hands its
 * map to the helper, and two views pass action codes 0 and 1 to HomeSetupActionClickListener.
 */
package fi.melranex.features.ixretra

import app.ui.CurrentLimitState
import app.ui3.BasePresenterFragment
import app.ui.helpers.setGroupClickListener
import app.databinding.ProfileBannerBaseBinding as ToggleBinding3

import fi.melranex.R
import fi.melranex.core.data.FlowsHandler

import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.google.android.gms.maps.SupportMapFragment

import kotlin.LazyThreadSafetyMode

import Y.n_2 as BindingUtil

class HomeSetupChooseLocationFragment : BasePresenterFragment<BindingUtil>(R.layout.home_setup_choose_location_fragment) {

    /**
     * NONE adds no locking, so the view model is created on first access from a single thread.
     */
    @JvmField
    val locationMap = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<HomeChargerSetupMapHelper>()
    }
    private val mapViewModel by locationMap

    /**
     * Activity-scoped, so other fragments in the same activity share the same setup state.
     */
    @JvmField
    val pagerViewModel = lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<CurrentLimitState>()
    }
    private val setupViewModel by pagerViewModel

    override fun addObservers(flowsHandler: FlowsHandler) {
        with(flowsHandler) {
            // Once the map is ready, this overwrites the location set in onBindingCreated.
            mapViewModel.mapReadyState.launchDefault { isReady ->
                if (isReady) {
                    mapViewModel.lastUserLocation = setupViewModel.fragment.getLatLng()
                }
            }
        }
    }

    override fun onBindingCreated(viewBinding: BindingUtil) {
        val binding = viewBinding as ToggleBinding3

        mapViewModel.lastUserLocation = setupViewModel.fragment.getLatLng()
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.choosHomemap) as? SupportMapFragment
        mapFragment?.getMapAsync(mapViewModel)

        binding.contentGroup.setGroupClickListener(
            HomeSetupActionClickListener(
                this,
                0
            )
        )
        binding.actionButton.setOnClickListener(
            HomeSetupActionClickListener(
                this,
                1
            )
        )
    }
}
