/*
 * Launches, in the given scope, the collectors that keep the charging sheet's views in step with
 * the view model: sheet offset, switch-text visibility, behaviour state, scroll-driven fades,
 * swipe reset and header raise. Every collector lives as long as scopeValue, and each call
 * launches its own set. Layout defaults are captured once, either now or after the next layout.
 */
package fi.melranex.logic.charging

import android.view.View
import app.databinding.ChargingDetailBindingBase
import charging.ui.ViewsDefaults
import com.google.android.material.bottomsheet.BottomSheetBehavior
import flows.toFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref
import listeners.SheetLayoutChangeListener
import ui.layout.LayoutFragment

class SheetSetupCollectors(
    private val viewModel: ChargingBottomSheetViewModel,
    private val binding: ChargingDetailBindingBase,
    private val sheetState: LayoutFragment,
    private val behavior: BottomSheetBehavior<*>
) {

    @Suppress("LongMethod")
    suspend operator fun invoke(scopeValue: CoroutineScope) {
        // One ref is shared by every offset emission, so each call can remove the listener left by
        // the one before.
        val listenerRef = Ref.ObjectRef<View.OnLayoutChangeListener?>()
        viewModel.sheetOffset
            .onEach(SheetOffsetListener(sheetState, listenerRef)::invoke)
            .launchIn(scopeValue)
        // The text shows only while the session is active and the status reports charging. combine
        // waits until both flows have emitted at least once.
        combine(
            viewModel.eventStatusValues,
            viewModel.stationProperties,
            SheetVisibilityCombiner()::invoke
        ).onEach(NormalChargingTextVisibility(binding)::invoke)
            .launchIn(scopeValue)
        viewModel.behaviorState
            .onEach(SheetStateSetter(behavior)::invoke)
            .launchIn(scopeValue)
        // These views fade together as the sheet scrolls; the loading animation is moved
        // separately through its margin.
        val views = listOf(
            binding.divider,
            binding.sideLabel,
            binding.currentLabel,
            binding.batteryIcon,
            binding.chevronIcon,
            binding.timeLabel,
            binding.chartView,
            binding.percentLabel,
            binding.leftIconView,
            binding.rightIconView,
            binding.footerLabel,
            binding.footerIcon,
            binding.energyLabel,
            binding.costLabel
        )
        viewModel.scrollOffset.toFlow()
            .onEach(LoadingAnimationMargin(views, binding)::invoke)
            .launchIn(scopeValue)
        binding.root.run {
            // Bounds can be trusted only after layout with no pending request. Then the defaults
            // are captured now; otherwise capture is left to SheetLayoutChangeListener.
            if (isLaidOut && !isLayoutRequested) {
                // Both values come from current view bounds, which are zero before the first
                // layout.
                val defaults = ViewsDefaults(
                    graphOriginalBottom = binding.graphLayout.bottom,
                    originalHeight = binding.footerLayout.height
                )
                viewModel.scrollState.j(defaults)
            } else {
                addOnLayoutChangeListener(
                    SheetLayoutChangeListener(
                        viewModel = viewModel,
                        binding = binding
                    )
                )
            }
        }
        // Each command resets the swipe progress to zero, and each event raises the header.
        viewModel.commandChannel
            .onEach(SwipeProgressReset(binding)::invoke)
            .launchIn(scopeValue)
        viewModel.eventChannel
            .onEach(ChargeViewFronter(binding)::invoke)
            .launchIn(scopeValue)
    }

}
