/*
 * Draws the barcode scanner viewfinder without calling the library's own drawing and without any
 * scanning line. It dims the area around the framing rect and plots possible result points scaled
 * from preview to frame coordinates. It draws corner brackets from quarter-circle wedges and
 * straight lines. Result points live in two lists that are swapped each frame, so points are shown
 * large once and then faint once. Every completed draw schedules a redraw of the frame area 80 ms
 * later.
 */
package fi.melranex.features.qr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

class WithoutRedLineViewfinderView(context: Context, attrs: AttributeSet) :
    ViewfinderView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        // Updates framingRect and previewSize before they are read below.
        refreshSizes()
        val width: Int = canvas.width
        val height: Int = canvas.height
        val frame: Rect? = this.framingRect
        val previewSize = this.previewSize
        // Before sizes are known nothing is drawn, and no delayed redraw is scheduled from this
        // call.
        if (frame == null || previewSize == null) {
            return
        }
        val paint: Paint = this.paint
        paint.color = this.maskColor
        // Four mask bands: full-width above the frame, left and right strips beside it, and
        // full-width below. The right and bottom bands start one pixel past frame.right and
        // frame.bottom.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat() + 1, paint)
        canvas.drawRect(frame.right.toFloat() + 1, frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat() + 1, paint)
        canvas.drawRect(0f, frame.bottom.toFloat() + 1, width.toFloat(), height.toFloat(), paint)
        // Maps preview pixels onto the frame. Example: a 600 px frame over a 1200 px preview gives
        // 0.5, so a point at x 400 lands at frameLeft plus 200.
        val scaleX: Float = frame.width().toFloat() / previewSize.width
        val scaleY: Float = frame.height().toFloat() / previewSize.height
        val frameLeft: Int = frame.left
        val frameTop: Int = frame.top
        // Last frame's points are drawn small (radius 3) and then cleared, so each point appears
        // faint only once.
        if (!this.lastPossibleResultPoints.isEmpty()) {
            paint.alpha = 80
            paint.color = this.resultPointColor
            for (point in this.lastPossibleResultPoints) {
                canvas.drawCircle((frameLeft + (point.x * scaleX).toInt()).toFloat(), (frameTop + (point.y * scaleY).toInt()).toFloat(), 3.0f, paint)
            }
            this.lastPossibleResultPoints.clear()
        }
        // Sizes are given in dp and multiplied by density. At density 2 this gives 8 px wedges,
        // 104 px bracket arms and a 4 px stroke.
        val bigDiameter: Float = (4 * context.resources.displayMetrics.density)
        val cornerSize: Float = (52 * context.resources.displayMetrics.density)
        val smallDiameter: Float = (2f * context.resources.displayMetrics.density)
        paint.alpha = 1
        paint.strokeWidth = smallDiameter
        paint.color = resources.getColor(fi.melranex.R.color.colorBackground, null)
        // Each corner gets a filled 90-degree wedge whose box is bigDiameter wide, widened by half
        // the stroke on every side. The start angles 180, 270, 90 and 0 place the wedges at
        // top-left, top-right, bottom-left and bottom-right.
        canvas.drawArc(frame.left.toFloat() - smallDiameter / 2f, frame.top.toFloat() - smallDiameter / 2f, frame.left.toFloat() + bigDiameter + smallDiameter / 2f, frame.top.toFloat() + bigDiameter + smallDiameter / 2f, 180f, 90f, true, paint)
        canvas.drawArc(frame.right.toFloat() - bigDiameter - smallDiameter / 2f, frame.top.toFloat() - smallDiameter / 2f, frame.right.toFloat() + smallDiameter / 2f, frame.top.toFloat() + bigDiameter + smallDiameter / 2f, 270f, 90f, true, paint)
        canvas.drawArc(frame.left.toFloat() - smallDiameter / 2f, frame.bottom.toFloat() - bigDiameter - smallDiameter / 2f, frame.left.toFloat() + bigDiameter + smallDiameter / 2f, frame.bottom.toFloat() + smallDiameter / 2f, 90f, 90f, true, paint)
        canvas.drawArc(frame.right.toFloat() - bigDiameter - smallDiameter / 2f, frame.bottom.toFloat() - bigDiameter - smallDiameter / 2f, frame.right.toFloat() + smallDiameter / 2f, frame.bottom.toFloat() + smallDiameter / 2f, 0f, 90f, true, paint)
        // Bracket arms run cornerSize along each edge from the corners. The top-left horizontal
        // and vertical arms start half a wedge in from the corner.
        canvas.drawLine((frame.left.toFloat() + bigDiameter / 2), frame.top.toFloat(), frame.left.toFloat() + cornerSize, frame.top.toFloat(), paint)
        canvas.drawLine(frame.left.toFloat(), frame.bottom.toFloat(), frame.left.toFloat() + cornerSize, frame.bottom.toFloat(), paint)
        canvas.drawLine(frame.right.toFloat(), frame.top.toFloat(), frame.right.toFloat() - cornerSize, frame.top.toFloat(), paint)
        canvas.drawLine(frame.right.toFloat(), frame.bottom.toFloat(), frame.right.toFloat() - cornerSize, frame.bottom.toFloat(), paint)
        canvas.drawLine(frame.left.toFloat(), (frame.top.toFloat() + bigDiameter / 2), frame.left.toFloat(), frame.top.toFloat() + cornerSize, paint)
        canvas.drawLine(frame.right.toFloat(), frame.top.toFloat(), frame.right.toFloat(), frame.top.toFloat() + cornerSize, paint)
        canvas.drawLine(frame.left.toFloat(), frame.bottom.toFloat(), frame.left.toFloat(), frame.bottom.toFloat() - cornerSize, paint)
        canvas.drawLine(frame.right.toFloat(), frame.bottom.toFloat(), frame.right.toFloat(), frame.bottom.toFloat() - cornerSize, paint)
        // Current points are drawn larger (radius 6). Then the two lists swap and the new current
        // list is cleared, so these points reappear faint on the next frame.
        if (!this.possibleResultPoints.isEmpty()) {
            paint.alpha = 160
            paint.color = this.resultPointColor
            for (point2 in this.possibleResultPoints) {
                canvas.drawCircle((frameLeft + (point2.x * scaleX).toInt()).toFloat(), (frameTop + (point2.y * scaleY).toInt()).toFloat(), 6.0f, paint)
            }
            val temp = this.possibleResultPoints
            this.possibleResultPoints = this.lastPossibleResultPoints
            this.lastPossibleResultPoints = temp
            this.possibleResultPoints.clear()
        }
        // Redraws only the frame plus a 6 px margin, after 80 ms.
        val laserTop: Int = frameTop - 6
        postInvalidateDelayed(80L, frame.left - 6, laserTop, frame.right + 6, frame.bottom + 6)
    }

}
