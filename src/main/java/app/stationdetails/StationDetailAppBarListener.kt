package app.stationdetails

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.databinding.StationDetailsBinding4
import app.ui.helpers.setVisibleOrInvisible
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment
import kotlin.math.abs

/** Animates the station detail header as the app bar collapses. */
class StationDetailAppBarListener(
    val fragment: StationDetailFragment
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * The fragment holds this listener's state: the last offset, whether scrolling has begun, the
     * single-line flag and the heights that StationDetailHeaderLayoutListener keeps. Changes start
     * only after the header is measured and a nonzero offset has been seen.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // A repeated offset returns early, so the layout work below runs only when the bar has
        // moved.
        if (fragment.headerOffset == verticalOffset) return
        fragment.headerOffset = verticalOffset
        val context = fragment.requireContext()
        // pendingScroll latches once and is not reset here, so the first zero offset at start
        // leaves the header untouched.
        if (!fragment.pendingScroll && verticalOffset != 0) {
            fragment.pendingScroll = true
        }
        if (fragment.isHeaderMeasured && fragment.pendingScroll) {
            // range is the collapsed fraction. An offset of -150 with a totalScrollRange of 300
            // gives a range of 0.5 and a progress of 0.5.
            val range = abs(verticalOffset.toFloat()) / appBarLayout!!.totalScrollRange
            val progress = 1f - range
            val density = context.resources.displayMetrics.density
            val stationsBinding = fragment.bindingHolder.requireBinding()
            val textView = stationsBinding.statusText!!
            val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
            // The top margin goes from 16dp when expanded to 8dp when collapsed, and is 12dp at
            // progress 0.5.
            layoutParams.topMargin = ((8f * progress + 8f) * density).toInt()
            textView.layoutParams = layoutParams
            // The text shrinks to 90% of its size when fully collapsed.
            val scale = 1f - 0.1f * range
            textView.scaleX = scale
            textView.scaleY = scale
            val consume = range > 0.5f
            // The single-line mode changes only when range crosses 0.5, not on every offset.
            if (fragment.pendingLineLimit != consume) {
                fragment.pendingLineLimit = consume
                (fragment.bindingHolder.requireBinding()).statusText.setSingleLine(consume)
            }
            val status = sequenceOf(
                stationsBinding.detailLabelThree,
                stationsBinding.detailRowThree.root,
                stationsBinding.detailRowTwo.root,
                stationsBinding.primaryAction.root,
                stationsBinding.actionOne
            )
            // Only the views that lie in the app bar collapse with it: a row of the scrolled content
            // stays shown. These fade out over the first half of the collapse, since 2p-1 reaches
            // 0 at progress 0.5.
            val inAppBar = { view: View -> generateSequence(view.parent) { it.parent }.contains(stationsBinding.appBarLayout) }
            status.filter(inAppBar).forEach { view ->
                view.alpha = 2 * progress - 1f
            }
            // This label does the opposite: it is hidden when expanded and fully shown once
            // progress drops to 0.
            stationsBinding.detailLabelFour.alpha = 1f - 2 * progress
            // The bar's height interpolates from statusLineHeight when collapsed to headerHeight
            // when expanded. With a header of 200, a status line of 60 and progress 0.5, it is
            // 130.
            val intermediate = (progress * (fragment.headerHeight - fragment.statusLineHeight)
                    + fragment.statusLineHeight).toInt()
            val toolbar = stationsBinding.appBarLayout
            val lp = toolbar.layoutParams as CoordinatorLayout.LayoutParams
            // -2 is WRAP_CONTENT, used once fully expanded so the bar fits its content.
            lp.height = if (intermediate >= fragment.headerHeight) -2 else intermediate
            toolbar.layoutParams = lp
            // expr stays true while the bar is taller than the status line, that is, until it is
            // fully collapsed.
            val expr = intermediate > fragment.statusLineHeight
            sequenceOf(stationsBinding.detailRowTwo, stationsBinding.primaryAction).filter { inAppBar(it.root) }
                .forEach { it.rootLayout.setVisibleOrInvisible(expr) }
        }
    }
}
