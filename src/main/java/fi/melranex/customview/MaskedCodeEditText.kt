/*
 * Draws a fixed-length code entry as a row of cells, one per character, with an extra dash cell
 * between groups of four, a bar under each empty cell and an optional error underline. init reads
 * sizes, length and colors from styled attributes and caps input with a length filter. onMeasure
 * sizes the view from boxesWidth and caches the underline band. onDraw places each cell with
 * positionBox, then centers glyphs through updateCharCenter and drawCharAt, which share charCenter
 * and must run in that order. A handler toggles cursorVisible while focused, and the selection and
 * text callbacks keep the caret at the end.
 */
package fi.melranex.customview

import app.ui.args.AttrIds

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet

import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import java.util.Locale

import kotlin.math.abs

/**
 * Code input that draws each character in its own cell, with a dash between groups
 * and a bar under each empty cell.
 */
class MaskedCodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs, 0) {

    /** the maximum number of visible digits at any one time  */
    private var numChars = 12
    private var rectWidth = 48
    private var rectHeight = 102
    private var rectSpacing = 4
    private var borderWidth = 4
    private val groupSize = 4

    /**
     * Computed while the field is initialized, from the starting numChars of 12, before init reads
     * the attribute: ceil(12 / 4) = 3.
     */
    private val numGroups = Math.ceil((numChars.toFloat() / groupSize).toDouble()).toInt()

    private val colorVisible: Int = Color.BLACK
    /**
     * Colors for the empty-cell bars; when null, onDraw stops at the first empty cell.
     */
    private val textColors: ColorStateList?

    private var cursorVisible: Boolean = false
    private var error: Boolean = false

    private val paint = TextPaint()
    private val textBounds = Rect()
    private val paintBox = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintError = Paint(Paint.ANTI_ALIAS_FLAG)
    private val currentBoxRect = RectF()
    private val underlineRect = RectF()
    private val cursorRect = RectF()
    private val path = Path()
    private val charCenter = PointF()
    /**
     * Used for blinking the cursor
     */
    private val handler = Handler()
    /**
     * Flips the cursor bar every BLINK ms and reposts itself until onFocusChanged or
     * onDetachedFromWindow removes it.
     */
    private val cursorBlinker = object : Runnable {
        override fun run() {
            cursorVisible = !cursorVisible
            invalidate()
            handler.postDelayed(this, BLINK)
        }
    }

    /**
     * Computes the width which the current boxes span on after considering width of each
     * symbol and also computes spacing for it
     *
     * @return the width used for drawing the Mask
     */
    private val boxesWidth: Int
        @Px
        get() {
            val boxesCount = numChars
            val groupsCount = numGroups
            // Counts numChars boxes plus numGroups - 1 dash cells; e.g. 12 chars, 3 groups, width
            // 48 and spacing 4 give 14 * 48 + 13 * 4 = 724 px.
            val spacing = (boxesCount - 1 + groupsCount - 1) * rectSpacing

            return (boxesCount + groupsCount - 1) * rectWidth + spacing
        }

    init {
        paint.set(getPaint())
        paintBox.style = Paint.Style.STROKE
        val filterArray = arrayOfNulls<InputFilter.LengthFilter>(1)
        val styledAttributes = context.theme
            .obtainStyledAttributes(attrs, AttrIds.shapeAttrs, 0, 0)

        rectHeight = styledAttributes.getDimension(
            1,
            resources.getDimensionPixelSize(2131165187).toFloat()
        ).toInt()
        rectWidth = styledAttributes.getDimension(
            3,
            resources.getDimensionPixelSize(2131165187).toFloat()
        ).toInt()
        rectSpacing = styledAttributes.getDimensionPixelSize(
            2,
            resources.getDimensionPixelSize(2131165188)
        )
        borderWidth = styledAttributes.getDimension(
            5,
            resources.getDimensionPixelSize(2131165186).toFloat()
        ).toInt()
        numChars = styledAttributes.getInt(0, 12)
        rectHeight = styledAttributes.getDimension(
            1,
            resources.getDimensionPixelSize(2131165187).toFloat()
        ).toInt()
        textColors = styledAttributes.getColorStateList(4)
        // The length filter cuts input at numChars characters, matching the number of cells.
        filterArray[0] = InputFilter.LengthFilter(numChars)
        filters = filterArray
        styledAttributes.recycle()

        paintBox.strokeWidth = borderWidth.toFloat()
        paintError.strokeWidth = borderWidth.toFloat()
        paintError.color = ContextCompat.getColor(context, 2131101016)
        // The framework cursor and selection are turned off; onDraw draws its own cursor and
        // onSelectionChanged pins the caret.
        isCursorVisible = false
        setTextIsSelectable(false)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        val blinker = cursorBlinker
        val handler = this.handler

        if (focused) {
            setSelection(text?.length ?: 0)
            handler.postDelayed(blinker, BLINK)
        } else {
            // Losing focus stops the blinker and sets cursorVisible to false, which leaves the bar
            // under the next cell drawn.
            handler.removeCallbacks(blinker)
            cursorVisible = false
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(cursorBlinker)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val strokeThickness = borderWidth

        if (widthMode != MeasureSpec.EXACTLY) {
            width = boxesWidth
            width += paddingEnd + paddingStart

            // With zero spacing, neighbouring borders overlap by one stroke, matching the shift in
            // positionBox; e.g. 12 chars with a 4 px border lose 44 px.
            if (rectSpacing == 0) {
                width -= (numChars - 1) * strokeThickness
            }
        }

        val defaultHeight = rectHeight
        val heightToSet = if (heightMode != MeasureSpec.EXACTLY)
            defaultHeight + paddingTop + paddingBottom
        else
            height

        setMeasuredDimension(width, heightToSet)

        val boxInset = strokeThickness / 2f
        // Center of the error band at the cells' bottom border: paddingTop 0, height 102 and
        // border 4 give 0 + 2 + 102 - 4 = 100, so the band spans 98 to 102.
        val underlineCenterY = scrollY.toFloat() + paddingTop + boxInset + defaultHeight - strokeThickness

        underlineRect.set(
            scrollX.toFloat(),
            underlineCenterY - boxInset,
            measuredWidth.toFloat() - paddingEnd,
            underlineCenterY + boxInset
        )
    }

    /**
     * Centers one character on charCenter, which updateCharCenter must set first; subtracting
     * textBounds.left and bottom cancels the glyph's offset from the text origin.
     */
    fun drawCharAt(canvas: Canvas, paint: TextPaint, text: String, index: Int) {
        val textString = text.toString()
        paint.getTextBounds(textString, index, index + 1, textBounds)
        val x = charCenter.x
        val y = charCenter.y
        canvas.drawText(
            text as CharSequence,
            index,
            index + 1,
            x - abs(textBounds.width()) / 2f - textBounds.left,
            y + abs(textBounds.height()) / 2f - textBounds.bottom,
            paint
        )
    }

    /**
     * rectsInFront counts cells, dash cells included. The row is centered in the view width and
     * each box is inset by half a border so its stroke stays inside the cell; e.g. 5 cells in
     * front with width 48, spacing 4 and border 4 give left = start + 2 + 52 * 5.
     */
    private fun positionBox(rectsInFront: Int) {
        val strokeThickness = borderWidth
        val halfBorderWidth = strokeThickness / 2f
        val boxesWidth = boxesWidth
        val px = (width - boxesWidth) / 2 + paddingStart
        @Px
        var left = px + halfBorderWidth + (rectWidth + rectSpacing) * rectsInFront

        if (rectSpacing == 0 && rectsInFront > 0) {
            left -= (strokeThickness * rectsInFront).toFloat()
        }

        @Px
        val right = left + rectWidth - strokeThickness

        @Px
        val top = scrollY + paddingTop + halfBorderWidth
        @Px
        val bottom = top + rectHeight - strokeThickness

        currentBoxRect.set(left, top, right, bottom)
    }

    fun updateCharCenter() {
        charCenter.set(
            currentBoxRect.left + abs(currentBoxRect.width()) / 2,
            currentBoxRect.top + abs(currentBoxRect.height()) / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        paintBox.color = colorVisible
        paintBox.style = Paint.Style.STROKE
        paintBox.strokeWidth = borderWidth.toFloat()
        val paint = getPaint()
        paint.color = ContextCompat.getColor(context, 2131100548)

        val textLength = text?.length ?:0
        run drawBoxes@{
            var i = 0
            while (i < numChars) {
                // Skips one cell per finished group for the dash: with groups of 4, characters 0-3
                // use cells 0-3, 4-7 use cells 5-8 and 8-11 use cells 10-13.
                val nextCharIdx = i / groupSize + i

                positionBox(nextCharIdx)
                updateCharCenter()

                canvas.save()
                canvas.restore()
                paintBox.color = ContextCompat.getColor(context, 2131100548)

                val charsLength = text?.length ?: 0
                if (charsLength > i) {
                    drawCharAt(canvas, paint, text.toString().uppercase(Locale.getDefault()), i)
                } else {
                    // Without a color for the cell, nothing more is drawn
                    val bColor = (if (textLength == i) textColors?.getColorForState(
                        PRESSED_ENABLED_STATE_SET, textColors.defaultColor
                    ) else textColors?.defaultColor) ?: return@drawBoxes

                    paintBox.color = bColor
                    // draw the bar under an empty cell; on the current cell it blinks as the cursor
                    val bounds: RectF
                    // The bar is left out on the next-input cell while cursorVisible is true, so
                    // it vanishes every other BLINK tick while focused.
                    if (!cursorVisible || textLength != i) {
                        if (i >= charsLength) {
                            paintBox.style = Paint.Style.FILL
                            paintBox.strokeWidth = borderWidth / 10f
                            val boxInset = borderWidth / 2f

                            bounds = cursorRect

                            // A filled band one border thick, centered on the box's bottom edge
                            // and half a border wider on each side; e.g. border 4 gives bottom - 2
                            // to bottom + 2.
                            bounds.set(
                                currentBoxRect.left - boxInset,
                                currentBoxRect.bottom - boxInset,
                                currentBoxRect.right + boxInset,
                                currentBoxRect.bottom + boxInset
                            )
                            path.reset()
                            path.addRect(bounds, Path.Direction.CW)
                            canvas.drawPath(path, paintBox)
                        }
                    }
                }

                // Puts the dash in the cell just before a group's first character: for 12 chars it
                // goes into cell 4 at i = 4 and into cell 9 at i = 8.
                if (i % groupSize == 0 && i != 0 && i != numChars - 1) {
                    positionBox(nextCharIdx - 1)
                    updateCharCenter()

                    val paint = paint
                    drawCharAt(canvas, paint, "-", 0)
                }

                i += 1
            }

            // paintError keeps the default fill style, so underlineRect is filled across the row
            // in the error color; the early return above skips this too.
            if (error) {
                path.reset()
                path.addRect(underlineRect, Path.Direction.CW)
                canvas.drawPath(path, paintError)
            }
        }

        canvas.restore()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // selection position should be always at the end of text and unable to select,
        // yet selection may be set by user
        super.onSelectionChanged(selStart, selEnd)
        // setSelection calls back into this method, and that second call passes the check because
        // selEnd then equals the text length.
        if (text == null || selEnd != text?.length ?: -1) {
            setSelection(text?.length ?: 0)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // start is where the change begins: appending to "abc" gives start 3 and length 4, so the
        // caret moves to 4, while deleting the last character gives start equal to the new length
        // and nothing moves.
        if (start != text.length) {
            setSelection(this.text?.length ?: 0)
        }
        // Any edit clears the error underline.
        error = false
    }

    fun setError(error: Boolean) {
        // The underline shows or hides on the next draw; no invalidate is requested here.
        this.error = error
    }

    companion object {

        /**
         * Half period of the cursor blink, in ms.
         */
        private const val BLINK = 500L
    }
}
