package listeners

import android.view.MotionEvent
import android.view.View

/**
 * Touches on the reserve buttons' container (0) stop there, so they never reach the map below; on the
 * slot button (1) they go on to its click.
 */
class PublicChargeTouchListener(private val target: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = target == 0
}
