/*
 * Pairs a content bitmap with its mask and a canvas that draws into the content bitmap; equality,
 * hash and text form cover all three values.
 */
package ripple

import android.graphics.Bitmap
import android.graphics.Canvas

internal class MaskBuffer(
    val bitmap: Bitmap,
    val mask: Bitmap
) {
    val canvas = Canvas(bitmap)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskBuffer) return false
        return bitmap == other.bitmap && mask == other.mask && canvas == other.canvas
    }

    override fun hashCode(): Int =
        (bitmap.hashCode() * 31 + mask.hashCode()) * 31 + canvas.hashCode()

    override fun toString(): String =
        "Helper(bitmap=$bitmap, mask=$mask, canvas=$canvas)"
}
