/*
 * Responds to a view's layout changes in one of three ways chosen by kind. Kinds 0 and 1 treat the
 * target as a CarouselLayoutManager and post a LayoutRunnable for it to the view, so it runs after
 * the current layout pass. Any other kind treats the target as a PhoneNumberView and matches its
 * flag container's height to the view's new height.
 */
package layoutlisteners

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.carousel.CarouselLayoutManager
import runnables.LayoutRunnable
import fi.melranex.refactor.ui.widget.view.PhoneNumberView

class ViewLayoutChangeListener(private val target: Any, private val kind: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                val target = target as CarouselLayoutManager
                // If any one of the four edges differs, the bounds count as changed; identical
                // bounds post nothing.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    v.post(LayoutRunnable(target, 12))
                }
            }
            1 -> {
                val target = target as CarouselLayoutManager
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    v.post(LayoutRunnable(target, 12))
                }
            }
            else -> {
                val target = target as PhoneNumberView
                target.binding.flagContainer.layoutParams =
                    (target.binding.flagContainer.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                        // For example, top 10 and bottom 58 give a height of 48 pixels.
                        height = bottom - top
                    }
            }
        }
    }
}
