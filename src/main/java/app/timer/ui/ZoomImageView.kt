/*
 * Image view that keeps its own working matrix, zoom level and sizes, which ScaleListener and
 * ZoomGestureListener read and change. After each change the listeners call constrainMatrix, and
 * onTouchEvent copies the matrix into imageMatrix only when a detector handled the event.
 * resetZoom fits the drawable and records the fitted size, which zoom.progress then multiplies.
 */
package app.timer.ui

import android.content.Context
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import fi.melranex.refactor.ui.widget.common.CommonImageView

/**
 * Kuvanäkymä, jota voi zoomata nipistämällä ja siirtää vierittämällä.
 * Kaksoisnapautus palauttaa kuvan alkuperäiseen kokoon.
 */
class ZoomImageView(context: Context) : CommonImageView(context, null, 0) {

    /**
     * Size of the fitted image at zoom 1, set by resetZoom and 0 until then.
     */
    var contentWidth:  Float = 0f
    var contentHeight: Float = 0f
    var viewWidth:  Int = 0
    var viewHeight: Int = 0

    val scaleDetector   = ScaleGestureDetector(context, ScaleListener(this))
    val gestureDetector = GestureDetector(context, ZoomGestureListener(this))

    @JvmField
    val matrix       = Matrix()
    /**
     * Scratch buffer for reading the matrix in constrainMatrix.
     */
    val matrixValues = FloatArray(9)

    /**
     * A value of 1 marks the image as unzoomed, which onMeasure uses to decide whether to refit.
     */
    val zoom: ProgressHolder = ProgressHolder().also { it.progress = 1f }

    /**
     * Clickable lets super.onTouchEvent consume events that neither detector handles.
     */
    init { isClickable = true }

    override fun canScrollHorizontally(direction: Int): Boolean = true
    override fun canScrollVertically(direction: Int): Boolean = true

    /**
     * Sovittaa kuvan näkymään ja keskittää sen.
     */
    fun resetZoom() {
        // The zoom is reset even when there is no drawable to fit.
        zoom.progress = 1f
        val drawable = drawable ?: return
        // A zero intrinsic size would make the scale division below fail.
        if (drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) return

        val intrinsicWidth  = drawable.intrinsicWidth.toFloat()
        val intrinsicHeight = drawable.intrinsicHeight.toFloat()
        val viewWid = viewWidth.toFloat()
        val viewHei = viewHeight.toFloat()
        var scale = viewWid / intrinsicWidth
        val scaleY = viewHei / intrinsicHeight

        // The smaller ratio wins so the whole image fits; a 200x100 image in a 400x400 view gets
        // scale 2, dx 0 and dy 100, so the content size becomes 400x200.
        if (scale > scaleY) scale = scaleY
        matrix.setScale(scale, scale)
        val dy = (viewHei - intrinsicHeight * scale) / 2f
        val dx = (viewWid - intrinsicWidth * scale) / 2f
        matrix.postTranslate(dx, dy)
        contentWidth  = viewWid - 2f * dx
        contentHeight = viewHei - 2f * dy
        imageMatrix = matrix
    }

    /**
     * Siirtää kuvaa niin, että se pysyy näkymän rajoissa.
     */
    fun constrainMatrix() {
        matrix.getValues(matrixValues)
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]
        // Each axis is corrected separately against the content size at the current zoom.
        val dx    = clampTranslation(transX, viewWidth.toFloat(),  contentWidth*zoom.progress)
        val dy    = clampTranslation(transY, viewHeight.toFloat(),  contentHeight*zoom.progress)
        if (dx != 0f || dy != 0f) matrix.postTranslate(dx, dy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sizes come from the measure specs, and the image is refit only while unzoomed, so a
        // relayout keeps the user's zoom.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        if (zoom.progress == 1f) {
            resetZoom()
        }
    }

    /**
     * Käsittelee kosketustapahtuman ja päivittää kuvan matriisin.
     *
     * @param event Liikeeventti.
     * @return Merkki siitä, onko liike käsitelty eleen mukaisesti.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Molemmat tunnistimet saavat jokaisen tapahtuman.
        val gestureHandled = gestureDetector.onTouchEvent(event)
        val scaleHandled = scaleDetector.onTouchEvent(event)

        // The working matrix is shown only after a handled gesture.
        return if (gestureHandled || scaleHandled) {
            imageMatrix = matrix
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * @param scaleType Skaalaustyyppi.
     */
    override fun setScaleType(scaleType: ImageView.ScaleType) {
        // The requested type is applied, its image matrix is copied into the working matrix, and
        // then the type is forced back to MATRIX so that the working matrix drives drawing.
        super.setScaleType(scaleType)
        matrix.set(imageMatrix)
        super.setScaleType(ImageView.ScaleType.MATRIX)
    }

    companion object {
        /**
         * Laskee siirron, joka palauttaa kuvan sallittujen rajojen sisään.
         *
         * @param transValue Kuvan siirtymää vastaava arvo.
         * @param viewSize Näkymän koko.
         * @param contentSize Kuvan koko.
         * @return Tarvittava siirto, tai 0, jos kuva on rajojen sisällä.
         */
        @JvmStatic
        fun clampTranslation(transValue: Float, viewSize: Float, contentSize: Float) : Float {
            // Content that fits must stay fully inside the view, while larger content must cover
            // it; with view 400 and content 800, the allowed range is -400..0, so -500 gives +100
            // and 20 gives -20.
            return if (contentSize <= viewSize) {
                val maxValue = viewSize - contentSize
                if (transValue < 0f) -transValue else if (transValue > maxValue) -transValue + maxValue else 0f
            } else {
                val minValue = viewSize - contentSize
                if (transValue < minValue) -transValue + minValue else if (transValue > 0f) -transValue else 0f
            }
        }
    }
}
