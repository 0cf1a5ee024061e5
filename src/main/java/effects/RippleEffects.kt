package effects

import android.view.View
import ripple.RippleAttachListener
import ripple.RippleViewModel

/**
 * Sets up the ripple once the view is attached: a clickable view without its own ripple takes the
 * theme's highlight colour.
 */
fun <T> T.updateRippleForView() where T : View, T : RippleViewModel {
    addOnAttachStateChangeListener(RippleAttachListener(this, this))
}
