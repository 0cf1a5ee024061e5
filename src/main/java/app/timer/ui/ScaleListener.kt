/*
 * Handles pinch zoom by multiplying zoom.progress by the gesture's scale factor, clamped to 1..4,
 * and applying the matching scale to the view's matrix before constrainMatrix pulls it back into
 * bounds.
 */
package app.timer.ui

import android.view.ScaleGestureDetector

class ScaleListener(val view: ZoomImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        var scale = detector.scaleFactor
        val zoom      = view.zoom
        val prevZoom  = zoom.progress
        val newVal    = prevZoom * scale

        zoom.progress = newVal.coerceAtMost(4f).coerceAtLeast(1f)
        // When clamped, scale is recomputed so the matrix reaches the limit exactly; from 3.5 with
        // factor 1.5, progress becomes 4 and scale 4/3.5 ≈ 1.14.
        if (zoom.progress == 4f) { scale = 4f / prevZoom }
        if (zoom.progress == 1f) { scale = 1f / prevZoom }

        val contentWidth = view.contentWidth
        val contentHeight = view.contentHeight
        val currentZoom = zoom.progress
        val viewWidth  = view.viewWidth
        val viewHeight = view.viewHeight
        val matrix  = view.matrix

        if ((contentWidth * currentZoom <= viewWidth) || (contentHeight * currentZoom <= viewHeight)) {
            matrix.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f)
        } else {
            matrix.postScale(scale, scale, detector.focusX, detector.focusY)
        }

        view.constrainMatrix()
        return true
    }
}
