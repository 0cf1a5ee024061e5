package chargehistory

import androidx.core.widget.NestedScrollView
import fi.melranex.features.profile.fragment.HomeEditChargerFragment

/**
 * Fades the edit screen's toolbar title in as its content scrolls under the toolbar: transparent at the top,
 * opaque once [threshold] pixels have scrolled.
 */
class ScrollChangeListener(
    private val fragment: HomeEditChargerFragment,
    private val threshold: Float,
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val alpha = if (threshold > 0F) (scrollY / threshold).coerceIn(0F, 1F) else 1F
        fragment.toolbar.binding?.secondLabel?.alpha = alpha
    }
}
