/*
 * Clips drawing to rounded corners by rendering into an offscreen bitmap and erasing the corners
 * with a precomputed mask. The corner fields reach cornerDimensions only through
 * updateCornerDimensions, which also flags the mask for a rebuild. clipDraw asks ensureCache for a
 * buffer sized to the target canvas and lets dispatch draw into it. It then draws the mask over
 * the buffer with a CLEAR paint and composites the result onto the target. Without corner data, or
 * without a buffer, it draws straight onto the target.
 */
package ripple

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * [RoundedCornerClipper] but uses a mask bitmap. It only supports round corners.
 */
internal class MaskClipper : ClipDrawable {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Eight values, an x and a y radius per corner, clockwise from top-left as Path.addRoundRect
     * expects; null means no clipping.
     */
    var cornerDimensions: FloatArray? = null
    private lateinit var clipPath: Path

    private var cachedBuffer: MaskBuffer? = null
    private var maskDirty = false

    /**
     * These are plain fields, so changing them has no effect until updateCornerDimensions runs.
     */
    var topLeft = 0f
    var topRight = 0f
    var bottomLeft = 0f
    var bottomRight = 0f

    private val isClipping: Boolean
        get() = cornerDimensions != null

    override fun Canvas.clipDraw(dispatch: (Canvas) -> Unit) = when {
        // No need to clip.
        !isClipping -> dispatch(this)

        else -> {
            // When ensureCache returns null, the elvis falls back to drawing straight onto the
            // target; the reused buffer is erased at the start of every draw so earlier frames do
            // not show through.
            ensureCache()?.let { buffer ->
                buffer.bitmap.eraseColor(Color.TRANSPARENT)

                buffer.canvas.run {
                    dispatch(this)
                    drawBitmap(buffer.mask, 0f, 0f, clearPaint)
                }

                drawBitmap(buffer.bitmap, 0f, 0f, fillPaint)
            } ?: dispatch(this)
        }
    }

    fun updateCornerDimensions() {
        if (cornerDimensions == null) cornerDimensions = FloatArray(8)

        // Created in the same call that first assigns cornerDimensions, which ensureCache relies
        // on when it builds the mask path.
        if (!::clipPath.isInitialized) clipPath = Path()
        maskDirty = true

        cornerDimensions!!.apply {
            this[0] = topLeft
            this[1] = topLeft
            this[2] = topRight
            this[3] = topRight
            this[4] = bottomRight
            this[5] = bottomRight
            this[6] = bottomLeft
            this[7] = bottomLeft
        }
    }

    private fun Canvas.ensureCache(): MaskBuffer? {
        // A zero-width or zero-height canvas skips any rebuild and returns whatever buffer is
        // already cached, possibly null.
        if (width != 0 && height != 0) {
            // Rebuilt when missing, recycled, resized or when the radii were updated. The mask is
            // drawn only here, with the radii current at rebuild time.
            val invalid = maskDirty || (cachedBuffer?.let { buffer ->
                buffer.bitmap.isRecycled || width != buffer.bitmap.width ||
                        buffer.bitmap.height != height
            } ?: true)

            // Recreate the bitmap if needed.
            if (invalid) {
                cachedBuffer?.bitmap?.recycle()

                val buffer = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    setHasAlpha(true)
                }

                val mask = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ALPHA_8
                )

                // The mask starts fully opaque, then the rounded rectangle is cleared from it,
                // leaving opacity only in the corner areas outside the curve.
                Canvas(mask).apply {
                    with(Paint(Paint.ANTI_ALIAS_FLAG)) {
                        color = Color.WHITE

                        drawRect(0f, 0f, width.toFloat(), height.toFloat(), this)

                        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        drawPath(
                            clipPath.apply {
                                reset()
                                addRoundRect(
                                    0f,
                                    0f,
                                    width.toFloat(),
                                    height.toFloat(),
                                    cornerDimensions!!,
                                    Path.Direction.CW
                                )
                            },
                            this
                        )
                    }
                }

                cachedBuffer = MaskBuffer(buffer, mask)
                maskDirty = false
            }
        }

        return cachedBuffer
    }
}
