/*
 * When the watched view leaves the window, unregisters the scroll listener held in a shared
 * reference, using the API that fits the view's type, and then calls setVisibleOrInvisible(true)
 * on the target view. Attaching does nothing.
 */
package app.ui.helpers

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref

class ScrollListenerDetacher(
    val scrollView: View,
    val scrollListenerRef: Ref.ObjectRef<Any?>,
    val targetView: View,
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(view: View) {
        // RecyclerView and AppBarLayout are checked first, and any other view falls back to its
        // ViewTreeObserver. A null listener, or one of the wrong type for the branch, is skipped
        // silently.
        if (scrollView is RecyclerView) {
            val listener = scrollListenerRef.element
            val listCallback = listener as? RecyclerView.OnScrollListener
            if (listCallback != null) {
                (scrollView as RecyclerView).removeOnScrollListener(listCallback)
            }
        } else if (scrollView is AppBarLayout) {
            val listener = scrollListenerRef.element
            val listCallback = listener as? AppBarLayout.OnOffsetChangedListener
            if (listCallback != null) {
                (scrollView as AppBarLayout).removeOnOffsetChangedListener(listCallback)
            }
        } else {
            val listener = scrollListenerRef.element
            val listCallback = listener as? ViewTreeObserver.OnScrollChangedListener
            if (listCallback != null) {
                val scrollObserver = scrollView.viewTreeObserver
                scrollObserver?.removeOnScrollChangedListener(listCallback)
            }
        }
        // Runs whether or not a listener was found and removed.
        targetView.setVisibleOrInvisible(true)
    }

    override fun onViewAttachedToWindow(view: View) {
    }
}
