/*
 * Finishes ripple setup once the watched view is attached. The listener unregisters itself so it
 * runs only once. It gives a clickable view without a ripple a color from the theme, and when a
 * ripple exists it enables drawing and syncs the drawable's state and callback.
 */
package ripple

import android.util.TypedValue
import android.view.View

internal class RippleAttachListener(
    private val watchedView: View,
    private val rippleView: View
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        watchedView.removeOnAttachStateChangeListener(this)

        // rippleView must implement RippleViewModel, or this cast throws.
        if (rippleView.isClickable && !(rippleView as RippleViewModel).hasRipple) {
            // Take the ripple color from a theme attribute.
            val value = TypedValue()
            rippleView.context.theme.resolveAttribute(2130968886, value, true)

            rippleView.setRippleColor(value.data)
            rippleView.rippleDrawable?.state = rippleView.drawableState
            rippleView.rippleDrawable?.callback = view
        }

        if ((rippleView as RippleViewModel).hasRipple) {
            rippleView.setWillNotDraw(false)
            rippleView.rippleDrawable?.state = rippleView.drawableState
            rippleView.rippleDrawable?.callback = view
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
