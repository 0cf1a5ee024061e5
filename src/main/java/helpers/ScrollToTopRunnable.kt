package helpers

import android.widget.ScrollView

/** Scrolls [scrollView] so that the position [top] comes to its top. */
class ScrollToTopRunnable(private val scrollView: ScrollView, private val top: Int) : Runnable {
    override fun run() {
        scrollView.smoothScrollTo(0, top)
    }
}
