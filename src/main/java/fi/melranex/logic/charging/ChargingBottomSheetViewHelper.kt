package fi.melranex.logic.charging

import android.view.View
import app.databinding.ChargingDetailBindingBase
import bindings.ChargingBarBinding
import charging.ui.ShowDialogClickListener as BottomSheetClickListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fi.melranex.features.odometer.OdometerDialog as OdometerDataStore
import kotlinx.coroutines.flow.first
import app.coroutines.launchTask
import fi.melranex.core.util.Flows as FlowOwner
import flows.createFlowsHandler
import fi.melranex.refactor.base.BaseFragment

class ChargingBottomSheetViewHelper(
    @JvmField val odometerDataStore: OdometerDataStore,
    val chargeLogic: ChargeLogic
) : FlowOwner by createFlowsHandler() {

    /**
     * Setup bottom sheet to show if any ongoing charge updates anything related to it
     */
    fun onResume(barBinding: ChargingBarBinding?, bottomSheetVM: ChargingBottomSheetViewModel) {
        // Uses the values current at resume time; later changes are not followed here.
        launchTask {
            val isOnDetails = chargeLogic.isEventOngoing.first()
                    || odometerDataStore.isShowing

            // Only ever expands the sheet and never collapses it; nothing happens without a
            // binding.
            barBinding?.let {
                if (isOnDetails) {
                    bottomSheetVM.expandSheet()
                    bottomSheetVM.changeState(isOnDetails)
                }
            }
            // The sheet's swipe and its header and detail rows get the handlers that the map's onPause clears.
            ResumeBindingListeners(barBinding as? ChargingDetailBindingBase, bottomSheetVM, this@ChargingBottomSheetViewHelper)(scope())
        }
    }

    fun setupBottomSheet(
        fragment: BaseFragment,
        ocvBinding: ChargingBarBinding?,
        viewModel: ChargingBottomSheetViewModel
    ) {
        // The sheet's view model acts through the screen that shows the sheet (its home tab, dialogs).
        viewModel.uiAttachable.attach(fragment)
        ocvBinding?.let {
            it.headerButton.setOnClickListener(BottomSheetClickListener(this))
            val bottomSheetBehavior = BottomSheetBehavior.from(it.bottomSheet)

            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) = viewModel.onBehaviorStateChanged(newState)
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    viewModel.sheetOffset.value = slideOffset
                }
            })
            val setSheetState = SheetStateSetter(bottomSheetBehavior)
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.behaviorState.collect { state ->
                    setSheetState(state)
                    // The header stays clickable only while the sheet is not hidden.
                    ocvBinding.headerButton.isClickable = state != BottomSheetBehavior.STATE_HIDDEN
                }
            }
            // Lowered, the sheet has no scroll-dependent values: its content goes back to the top, so its peek shows its header.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.scrollStateDependentValues.collect { values -> if (values == null) it.bottomSheet.requireViewById<View>(fi.melranex.R.id.sheet_content_scroll).scrollTo(0, 0) }
            }
        }
    }
}
