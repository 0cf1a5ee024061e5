/*
 * Pans the zoomed image on scroll and resets it on double tap.
 */
package app.timer.ui

import android.view.GestureDetector
import android.view.MotionEvent

class ZoomGestureListener(val view: ZoomImageView) : GestureDetector.SimpleOnGestureListener() {

    /**
     * A down counts as handled only when its action index is 0.
     */
    override fun onDown(e: MotionEvent): Boolean = e.actionIndex == 0

    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        view.resetZoom()
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val viewWidth  = view.viewWidth
        val contentWidth  = view.contentWidth
        val zoom = view.zoom.progress

        // Scroll distances are negated into a translation, and any axis whose scaled content fits
        // inside the view is not moved.
        val dx = if (contentWidth * zoom <= viewWidth) 0f else -distanceX
        var dy = -distanceY

        val viewHeight = view.viewHeight
        val ch     = view.contentHeight
        if (ch * zoom <= viewHeight) dy = 0f

        view.matrix.postTranslate(dx, dy)
        view.constrainMatrix()
        return true
    }
}
