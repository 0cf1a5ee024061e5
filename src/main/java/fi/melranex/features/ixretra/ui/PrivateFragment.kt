/*
 * A fragment that shows the state of a home charger and offers swipe controls to start and end
 * charging, driven by flows from PrivateViewModel. configure subscribes to five flows, and each
 * one updates animations, the toolbar end button or the swipe views as values arrive. Two of these
 * observers call updateFrameVisibility, and both share currentStateIndex, so a layout change is
 * applied only when the computed state actually changes. onPresenterReady resets that index, sets
 * up the toolbar and connects the swipe views and click listeners to the view model. onStart asks
 * the view model to refresh the home chargers before the base class starts.
 */
package fi.melranex.features.ixretra.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import chargeevents.ChargeStartedEvent
import chargeevents.ChargeStoppedEvent
import chargeevents.IdleChargingUiState
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import common.formatTitle
import common.isVisibleOrNull
import common.setVisibleOrGone
import app.databinding.IxreTraBinding
import fi.melranex.core.data.FlowsHandler
import app.ui3.BaseBindingFeatureFragment
import app.charging.display.BaseDisplayable
import app.charging.display.ChargingState
import app.charging.display.FreeState
import app.charging.display.NoneState
import homecharger.StartingState
import app.charging.display.Summary
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.listeners2.ToolbarController
import fi.melranex.R

class PrivateFragment :
    BaseBindingFeatureFragment<IxreTraBinding>(2131558555, 3) {

    /**
     * Koin resolves the view model lazily, on first access.
     */
    val viewModel: PrivateViewModel by viewModel()

    // keep track of ui state
    private var currentStateIndex = -1

    /**
     * Animates both swipe views back to zero. Callers use it when charging starts or stops, so
     * neither slider stays partly dragged.
     */
    private fun resetSwipeViews() {
        bindingHolder.get().progressCard.swipeView.animateProgress(0.0f)
        bindingHolder.get().timerCard.swipeView.animateProgress(0.0f)
    }

    /**
     * Acts only when the computed index differs from currentStateIndex. If a Summary arrives twice
     * in a row, the second one finds index 1 already stored and does not restart the crossfade.
     */
    private fun updateFrameVisibility(
        controlState: BaseDisplayable,
        uiState: UiStates,
    ) {
        // A Summary wins over the UI state: a Summary together with HomeChargerAvailable still
        // gives index 1.
        val isSummary = controlState is Summary
        // 1: summary, 2: home charger available, 3: neither
        val index =
            when {
                isSummary -> 1
                uiState == UiStates.HomeChargerAvailable -> 2
                else -> 3
            }
        if (index != currentStateIndex) {
            if (isSummary) {
                // Both frames are made visible before the crossfade, so the fade-out and the
                // fade-in can both be seen. The normal frame stays VISIBLE at alpha 0 afterwards.
                bindingHolder.get().fragmentHomeFrameNormal.setVisibleOrGone(true)
                bindingHolder.get().summaryRoot.setVisibleOrGone(true)
                bindingHolder.get().fragmentHomeFrameNormal.alpha = 1f
                val fadeOut = ObjectAnimator.ofFloat(bindingHolder.get().fragmentHomeFrameNormal, "alpha", 1f, 0f)
                bindingHolder.get().summaryRoot.alpha = 0f
                val fadeIn = ObjectAnimator.ofFloat(bindingHolder.get().summaryRoot, "alpha", 0f, 1f)
                val animatorSet = AnimatorSet()
                fadeOut.duration = 250
                fadeIn.duration = 250
                animatorSet.duration = 500
                animatorSet.playSequentially(fadeOut, fadeIn)
                animatorSet.start()
            } else if (uiState == UiStates.HomeChargerAvailable) {
                // Sets alpha back to 1, because an earlier summary crossfade leaves this frame
                // fully transparent.
                bindingHolder.get().fragmentHomeFrameNormal.alpha = 1f
                bindingHolder.get().fragmentHomeFrameNormal.setVisibleOrGone(true)
                bindingHolder.get().summaryRoot.setVisibleOrGone(false)
            } else {
                bindingHolder.get().fragmentHomeFrameNormal.setVisibleOrGone(false)
                bindingHolder.get().summaryRoot.setVisibleOrGone(false)
            }
            // The index is stored only after its branch has run, so the next call compares against
            // what is actually on screen.
            currentStateIndex = index
        }
    }

    override fun onStart() {
        viewModel.refreshHomeChargers()
        super.onStart()
    }

    override fun configure(flowsHandler: FlowsHandler) {

        // The lambda receives the current uiState and control state, so the frames are updated
        // whenever either of them changes.
        flowsHandler.observe({}, d_2.f(
            viewModel.uiState,
            viewModel.chargerKnownState,
        ) { uiState: UiStates, controlState: BaseDisplayable ->
            updateFrameVisibility(controlState, uiState)
        })
        // The day animation shows only for a non-null charger that is charging while the timer
        // slider sits at zero progress.
        flowsHandler.observe({ charger ->
            bindingHolder.get().chargingAnimationMainDay.setVisibleOrGone(
                charger != null && charger.isCharging && bindingHolder.get().timerCard.swipeView.progress == 0.0f,
            )
        }, viewModel.knownChargerState)
        flowsHandler.observe({ state: BaseDisplayable ->
            val startAnimation = bindingHolder.get().chargingAnimationStart
            val isStarting = state is StartingState
            startAnimation.setVisibleOrGone(isStarting)
            // Restarts the start animation from the beginning only when it is visible; a null
            // result counts as not visible.
            if (startAnimation.isVisibleOrNull() == true) {
                startAnimation.progress = 0.0f
                startAnimation.playAnimation()
            }
            bindingHolder.get().statusLoading.visibility = View.GONE
            // Every state except NoneState.INSTANCE shows the end button. For NoneState, INVISIBLE
            // keeps the button's space when showAtStart is set, and GONE removes it otherwise.
            val showEndButton = state != NoneState.INSTANCE
            val controller = toolBarController
            controller.toolbarBinding?.endButton?.visibility =
                if (showEndButton) {
                    View.VISIBLE
                } else if (controller.showAtStart) {
                    View.INVISIBLE
                } else {
                    View.GONE
                }
            // Uses the latest uiState value here rather than waiting for the combined observer to
            // emit.
            updateFrameVisibility(state, viewModel.uiState.value)
            val isCharging = state is ChargingState
            if (isCharging || isStarting) {
                resetSwipeViews()
            }
            // FreeState sets the four panels back to full opacity, hides the day and ending
            // animations, and rewinds the ending animation so it starts from zero next time.
            if (state is FreeState) {
                val binding = bindingHolder.get()
                for (view in e_2.D(
                    arrayOf<View>(
                        binding.chargerPanel,
                        binding.secondaryCard.root,
                        binding.primaryCard.root,
                        binding.bannerCard.root,
                    ),
                )) {
                    view.alpha = 1f
                }
                bindingHolder.get().chargingAnimationMainDay.setVisibleOrGone(false)
                bindingHolder.get().chargingAnimationEndingCharge.setVisibleOrGone(false)
                bindingHolder.get().chargingAnimationEndingCharge.progress = 0.0f
            } else if (isCharging) {
                val loopAnimation = bindingHolder.get().chargingAnimationLoop
                loopAnimation.progress = 0.0f
                // loop forever only where the resources ask for it
                loopAnimation.repeatCount =
                    if (requireContext().resources.getBoolean(2131034117)) -1 else 0
                loopAnimation.playAnimation()
            }
        }, viewModel.chargerKnownState)
        flowsHandler.observe({
            // Only the idle state clears the progress bar; other charging UI states leave it
            // unchanged here.
            if (it == IdleChargingUiState) {
                bindingHolder.get().chargingProgress.setProgress(0.0f)
            }
        }, viewModel.chargingUiState)
        flowsHandler.observe({
            // Started and stopped events both reset the sliders; all other events are ignored.
            if (it is ChargeStartedEvent) {
                resetSwipeViews()
            } else if (it is ChargeStoppedEvent) {
                resetSwipeViews()
            }
        }, viewModel.chargeEvent)

    }

    override fun onPresenterReady(binding: IxreTraBinding) {
        binding.viewModel = viewModel

        // The start button flag is set only while the fragment is attached.
        if (isAdded) {
            statusToolBarController.showStartButton = true
        }
        // Resets to -1, which no branch produces, so the first visibility update on a freshly
        // bound view always applies its branch.
        currentStateIndex = -1

        layoutFeature.setSelectedItem(2131362139)
        toolBarController.apply {
            hideView()
            setBackgroundColor(2131101017)
            setSecondaryButtonVisible(false)
            setMessageWithDefaults(
                formatTitle(getString(2132018285)),
                showIcon = true,
            )
            updateStartButtonVisibility()
            // Starts with the same visibility as the NoneState case; the chargerKnownState
            // observer changes it later.
            toolbarBinding?.endButton?.visibility = if (showAtStart) View.INVISIBLE else View.GONE
            ToolbarController.showButton(toolbarBinding?.endButton, 2131232631, 2131099688)
            // It opens the charger's settings (onSettingsClicked), and says so.
            toolbarBinding?.endButton?.contentDescription = getString(R.string.home_charger_settings_button)
            // Tapping the end button calls onSettingsClicked on the view model.
            endAction = viewModel::onSettingsClicked
        }

        // Completing a swipe on the progress card starts charging, and the active listener reports
        // the swipe in progress; the timer card does the same for ending.
        binding.progressCard.swipeView.setOnSwipe {
            viewModel.onSwipeToCharge()
        }
        binding.progressCard.swipeView.setOnActiveListener {
            viewModel.onSwipeToChargeActive()
        }
        binding.timerCard.swipeView.setOnSwipe {
            viewModel.onSwipeToEnd()
        }
        binding.timerCard.swipeView.setOnActiveListener {
            viewModel.onSwipeToEndActive()
        }
        binding.tertiaryCard.setOnClickCallback(viewModel::loginOrAddCharger)

        // Each IxreTraClickListener gets its own number, which tells it which view was
        // clicked.
        binding.valueOne.setOnClickListener(IxreTraClickListener(this@PrivateFragment, 0))

        binding.cancelButton.setOnClickListener(IxreTraClickListener(this@PrivateFragment, 1))

        binding.confirmButton.setOnClickListener(IxreTraClickListener(this@PrivateFragment, 2))

        // Unlike the other buttons, close calls the view model directly instead of going through
        // IxreTraClickListener.
        binding.closeButton.setOnClickListener {
            viewModel.dismissSummary()
        }
        binding.secondaryCard.setOnClickListener(IxreTraClickListener(this@PrivateFragment, 3))
        binding.bannerCard.setOnClickListener(IxreTraClickListener(this@PrivateFragment, 4))
        binding.contentFrame.setOnClickListener(IxreTraClickListener(this@PrivateFragment, 5))
    }

    companion object {
        /** The flag each click of IxreTraClickListener starts from. */
        const val DEFAULT_FLAG = 0
    }
}
