package app.charging.display

import android.view.View
import app.databinding.IxreTraBinding
import app.databinding.StationDetailsBinding4
import app.ui.helpers.setVisibleOrGone
import kotlinx.coroutines.flow.j
import charging.ui.ChargeInProgress
import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment
import kotlin.math.max
import kotlin.math.min

// Drives the station detail charge animation and fades the panel in over the first quarter of progress.
internal fun ChargeProgressAnimator(
    f: StationDetailFragment,
    b: StationDetailsBinding4
) = { progress: Float, maxProgress: Float, ->
    if (!(f.isDetached || !f.isResumed() || f.view == null)) {
        // Views are only touched while the fragment is attached, resumed and has a view.
        f.viewModel.showDataLabelAnimations.j(progress != 0.0f)
        if (progress == 0.0f) {
            b.animationOne.cancelAnimation()
            b.panelLayout.setAlpha(0.0f)
        } else {
            b.animationOne.setProgress(progress / maxProgress)
            // The panel is fully opaque from a quarter of maxProgress on. For example, 10/100
            // gives 0.4, and 25/100 gives 1.0.
            b.panelLayout.setAlpha(min(progress / maxProgress * 4, 1.0f))
        }
    }
}

// Updates the banner progress and clears the loading state once progress has started.
@Suppress("FunctionName")
internal fun ChargeStateProgressAnimator(
    f: PrivateFragment,
    b: IxreTraBinding
) = { progress: Float, maxProgress: Float, ->
    val progressFrac = progress / maxProgress * 1.0f
    b.bannerIcon.setProgress(progressFrac)
    val viewModel = f.viewModel
    if (progressFrac != 0.0f) {
        // A zero fraction leaves the loading state unchanged.
        viewModel.loadingFlag.j(false)
    }
}

// While a charge is in progress, fades out the cards and swaps the idle animation for the progress one.
@Suppress("FunctionName")
internal fun ChargeProgressAnimator(
    f: PrivateFragment,
    b: IxreTraBinding
) = { progress: Float, maxProgress: Float, ->
    if (f.viewModel.chargingUiState.value is ChargeInProgress) {
        // maxProgress must be nonzero, or the fraction becomes Infinity or NaN.
        val progressFrac = (progress / maxProgress)
        val binding = f.binding
        listOf<View>(
            binding.labelTwo,
            binding.secondaryCard.root,
            binding.primaryCard.root,
            binding.bannerCard.root
        ).forEach {
            // The cards fade out over the first quarter. For example, a fraction of 0.1 gives 0.6,
            // and 0.25 or more gives 0.
            it.alpha = max(1.0f - (progressFrac * 4), 0.0f)
        }
        // Exactly one animation shows: the idle one at zero, the progress one otherwise.
        b.chargingAnimationMainDay.setVisibleOrGone(progressFrac == 0.0f)
        b.animationOne.apply {
            setProgress(progressFrac)
            setVisibleOrGone(progressFrac != 0.0f)
        }
    }
}
