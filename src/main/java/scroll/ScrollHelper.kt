package scroll

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import app.databinding.ReceiptSummaryBinding

/**
 * Holds the receipt's scroll view still while scrolling is off (the keyboard is up): a scroll then
 * goes back to where it was, and a new layout keeps the held place.
 */
class ScrollHelper : View.OnLayoutChangeListener, ViewTreeObserver.OnScrollChangedListener {
    var binding: ReceiptSummaryBinding? = null
    var scrollEnabled = true
    private var heldY = 0

    fun scrollView(): ScrollView? = binding?.scrollView

    override fun onScrollChanged() {
        val view = scrollView() ?: return
        if (scrollEnabled) heldY = view.scrollY else if (view.scrollY != heldY) view.scrollTo(0, heldY)
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (!scrollEnabled) scrollView()?.scrollTo(0, heldY)
    }
}
