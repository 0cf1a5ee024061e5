/*
 * Applies one scroll-state snapshot to the sheet. It fades the given views to the expanded alpha
 * and moves the loading animation by setting its top margin from the same snapshot.
 */
package fi.melranex.logic.charging

import android.view.View
import android.view.ViewGroup
import app.databinding.ChargingDetailBindingBase
import charging.ui.ScrollStateDependentValues

class LoadingAnimationMargin(
    private val views: List<View>,
    private val binding: ChargingDetailBindingBase
) {

    suspend operator fun invoke(animationState: ScrollStateDependentValues) {
        views.forEach {
            it.alpha = animationState.expandedItemsAlpha
        }
        binding.loadingAnimation.apply {
            val topMargin = animationState.loadingAnimationTopMargin
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Only the top margin changes, and the float is truncated toward zero, so 12.9
                // becomes 12. Reassigning layoutParams makes the view request a new layout. If the
                // params are not margin params, nothing moves.
                it.setMargins(it.leftMargin, topMargin.toInt(), it.rightMargin, it.bottomMargin)
                layoutParams = it
            }
        }
    }

}
