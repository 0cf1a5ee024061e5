package fi.melranex.logic.charging

import bindings.ChargingBarBinding
import chargestate.BottomSheetClickListener
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.j_2
import coroutinehelpers.startIn
import fi.melranex.features.odometer.OdometerDataStore
import kotlinx.coroutines.flow.first
import app.coroutines.launchTask
import scopes.FlowOwner
import scopes.FlowOwners
import fi.melranex.refactor.base.BaseFragment

class ChargingBottomSheetViewHelper(
    private val odometerDataStore: OdometerDataStore,
    private val chargeLogic: ChargeLogic
) : FlowOwner by FlowOwners.ui() {

    /**
     * Setup bottom sheet to show if any ongoing charge updates anything related to it
     */
    fun onResume(barBinding: ChargingBarBinding?, bottomSheetVM: ChargingBottomSheetViewModel) {
        // Uses the values current at resume time; later changes are not followed here.
        launchTask {
            val isOnDetails = chargeLogic.isEventOngoing.first()
                    || odometerDataStore.isShowingDetails()

            // Only ever expands the sheet and never collapses it; nothing happens without a
            // binding.
            barBinding?.let {
                if (isOnDetails) {
                    bottomSheetVM.setExpanded()
                    bottomSheetVM.changeState(isOnDetails)
                }
            }
        }
    }

    fun setupBottomSheet(
        fragment: BaseFragment,
        ocvBinding: ChargingBarBinding?,
        viewModel: ChargingBottomSheetViewModel
    ) {
        ocvBinding?.let {
            it.headerButton.setOnClickListener(BottomSheetClickListener(this))
            val bottomSheetBehavior = BottomSheetBehavior.from(it.bottomSheet)

            bottomSheetBehavior.e(j_2(viewModel, 2))
            c_2.n(fragment.viewLifecycleOwner).startIn {
                viewModel.bottomSheetState.collect { state ->
                    bottomSheetBehavior.state = state
                    // The header stays clickable only while the sheet is not hidden.
                    ocvBinding.headerButton.isClickable = state != BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }
}
