package fi.melranex.features.ixretra

import app.ui.CurrentLimitState
import app.ui3.BasePresenterFragment
import helpers.setGroupClickListener
import app.databinding.ProfileBannerBaseBinding as ToggleBinding3

import fi.melranex.R
import fi.melranex.core.data.FlowsHandler

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.SupportMapFragment

import kotlin.LazyThreadSafetyMode

import Bindings.BindingUtil

class HomeSetupChooseLocationFragment : BasePresenterFragment<BindingUtil>(R.layout.fragment_home_setup_choose_location) {

    /**
     * Scoped to this fragment, so a new instance is created for each fragment.
     */
    private val mapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[HomeChargerSetupMapHelper::class.java]
    }

    /**
     * Scoped to the activity, so the instance is shared with other fragments of the same activity.
     */
    private val setupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[CurrentLimitState::class.java]
    }

    override fun addObservers(flowsHandler: FlowsHandler) {
        with(flowsHandler) {
            mapViewModel.mapReadyState.launchCollect { isReady ->
                if (isReady) {
                    // Copies the location again once the map is ready, since it may have changed
                    // after onBindingCreated.
                    mapViewModel.lastUserLocation = setupViewModel.flowContainer.userLocation.value
                }
            }
        }
    }

    override fun onBindingCreated(viewBinding: BindingUtil) {
        val binding = viewBinding as ToggleBinding3

        // Set before getMapAsync so the map callback can use the location.
        mapViewModel.lastUserLocation = setupViewModel.flowContainer.userLocation.value
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.choosHomemap) as? SupportMapFragment
        mapFragment?.getMapAsync(mapViewModel)

        // Action 0 is the place command group; action 1 is the close button.
        binding.contentGroup.setGroupClickListener(
            HomeSetupActionClickListener(
                this,
                action = 0
            )
        )
        binding.actionButton.setOnClickListener(
            HomeSetupActionClickListener(
                this,
                action = 1
            )
        )
    }
}
