package clipping

import android.graphics.Canvas
import ripple.ClipDrawable

/**
 * Runs dispatch on canvas through this clipper.
 */
fun ClipDrawable.drawClipped(canvas: Canvas, dispatch: (Canvas) -> Unit) {
    with(this) { canvas.clipDraw(dispatch) }
}
