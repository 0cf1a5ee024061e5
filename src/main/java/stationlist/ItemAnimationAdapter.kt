/*
 * Station list adapter that fades and slides each newly bound row in from above, staggering start
 * times by distance from the first visible row. Only rows past the highest position animated so
 * far are animated, so scrolling back does not replay them.
 */
package stationlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StationListAdapter
import fi.melranex.refactor.ui.attachable.NavigationViewModel

class ItemAnimationAdapter(
    navigator: NavigationViewModel
) : StationListAdapter(navigator) {

    /**
     * Because this starts at 0, position 0 is never animated.
     */
    private var lastAnimatedPosition = 0

    private var animatedCount = 0

    var animationsDisabled = false

    private var attachedRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedRecyclerView = null
    }

    override fun onBindViewHolder(holderIn: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holderIn, position)
        val itemView = holderIn.itemView

        // Animate only positions beyond the last animated one, unless animations are disabled
        if (position > lastAnimatedPosition && !animationsDisabled) {
            // Falls back to 0 when no LinearLayoutManager is attached, or when no item is visible
            // and findFirstVisibleItemPosition returns -1, which coerceAtLeast lifts to 0.
            val firstVisible = (attachedRecyclerView?.layoutManager as? LinearLayoutManager)
                ?.findFirstVisibleItemPosition()?.coerceAtLeast(0) ?: 0
            itemView.alpha = 0f
            itemView.translationY = -100f
            // The delay is 60 ms per row below the first visible one: position 7 with row 3
            // visible first waits 240 ms.
            val animator = itemView.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(400)
                .setStartDelay(60 * (position - firstVisible).coerceAtLeast(0).toLong())
                .setInterpolator(DecelerateInterpolator())
            // Without this reset, a cancelled animation would leave the row transparent and
            // offset.
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    itemView.alpha = 1f
                    itemView.translationY = 0f
                }
            })
            animator.start()
            lastAnimatedPosition = position
            animatedCount++
        }
    }
}
