package ripple

import android.graphics.Canvas

/**
 * Runs a drawing step through this clipper, which may clip it to rounded corners.
 */
interface ClipDrawable {
    fun Canvas.clipDraw(dispatch: (Canvas) -> Unit)
}
