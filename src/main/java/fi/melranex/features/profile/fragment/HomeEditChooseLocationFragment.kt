/*
 * Hosts a map for choosing a location: it seeds the map helper with the repository's current
 * position, registers that helper as the map callback and wires two click listeners. The helper's
 * map-ready state drives the binding's checked flag, and back presses go to the view model.
 */
package fi.melranex.features.profile.fragment

import app.providers.FragmentValueProvider
import app.ui.helpers.setGroupClickListener
import app.ui3.BaseBindingFeatureFragment
import app.listeners2.ToolbarController
import chargehistory.HomeEditChooseLocationViewModel
import chargehistory.ViewModelInitializer
import com.google.android.gms.maps.SupportMapFragment
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.databinding.ProfileBannerBaseBinding as ToggleBinding
import fi.melranex.features.ixretra.HomeChargerSetupMapHelper
import kotlin.LazyThreadSafetyMode

class HomeEditChooseLocationFragment :
    BaseBindingFeatureFragment<ToggleBinding>(R.layout.toggle, 1) {
    /**
     * Both delegates use LazyThreadSafetyMode.NONE, so creation is unsynchronized and assumes
     * access from a single thread.
     */
    val chargeViewModel: HomeChargerSetupMapHelper by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentValueProvider(this, 29)
    )
    val locationViewModel: HomeEditChooseLocationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, null, 0) as () -> HomeEditChooseLocationViewModel
    )

    override fun onPresenterReady(binder: ToggleBinding) {
        ToolbarController.showDefaultSecondaryButton(navigation)
        navigation.updateStartButtonVisibility()

        // Set before getMapAsync so the position is already in place when the map callback runs.
        chargeViewModel.lastUserLocation =
            locationViewModel.chargerLocation.sessionRepository.getLatLng()

        (childFragmentManager.findFragmentById(R.id.chooseLocationMapContainer)
                as? SupportMapFragment)
            ?.getMapAsync(chargeViewModel)

        binder.contentGroup.setGroupClickListener(HomeEditChooseLocationClickListener(this, 0))

        binder.actionButton.setOnClickListener(HomeEditChooseLocationClickListener(this, 1))
    }

    override fun addObservers(flows: FlowsHandler) {
        flows.default({ bindingHolder.get().setChecked(it) }, chargeViewModel.mapReadyState)
    }

    /**
     * Returns a reference to back without calling it; the caller decides when it runs.
     */
    override fun onBackPressed(): () -> Unit = locationViewModel::back
}
