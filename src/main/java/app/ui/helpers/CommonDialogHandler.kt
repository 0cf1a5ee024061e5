package app.ui.helpers

import android.view.View
import android.view.ViewTreeObserver

/** Shows view only while scrollingView is scrolled away from its top. */
class CommonDialogHandler(
    private val view: View,
    private val scrollingView: View,
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        view.setVisibleOrInvisible(scrollingView.canScrollVertically(-1))
    }
}
