/*
 * A View that reserves layout space but never draws, sized through an aspect-ratio helper and a
 * percent helper that are both filled from styled attributes. Measuring first resolves a base size
 * from the suggested minimum. It then lets the ratio helper rewrite the specs, measures with those
 * and rescales by the percent factors, the same final steps as the other common widgets.
 */
package fi.melranex.refactor.ui.widget.common

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.ui.args.AttrIds
import percent.PercentSizer
import ripple.AspectRatioDelegate
import units.Dimens
import fi.melranex.refactor.ui.widget.common.type.RatioPivot
import kotlin.math.min

open class CommonSpace @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : View(context, attributeSet, 0) {
    private val ratioSizer = AspectRatioDelegate()

    private val percentSizer = PercentSizer(1)

    open var heightPercent by percentSizer::heightPercent

    open var widthPercent by percentSizer::widthPercent

    open var heightSpecMeasured by ratioSizer::heightSpec

    open var widthSpecMeasured by ratioSizer::widthSpec

    open var ratioHeight: Int by ratioSizer::heightRatio

    open var ratioWidth: Int by ratioSizer::widthRatio

    open var ratioPivot: RatioPivot by ratioSizer::pivot

    init {
        // A visible spacer is made INVISIBLE, which keeps its space in the layout; a GONE
        // visibility set from XML is left as it is.
        if (visibility == VISIBLE) {
            setVisibility(INVISIBLE)
        }
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, AttrIds.fixedAttrs, 0, 0)
            try {
                ratioSizer.readAttributes(array, 3, 1, 2, ::requestLayout)
                percentSizer.readPercents(array, 4, 0)
            } finally {
                array.recycle()
            }
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = suggestedMinimumWidth
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Unlike View's default sizing, AT_MOST takes the smaller of the minimum and the limit, so
        // a zero minimum under AT_MOST 300 resolves to 0 rather than 300.
        val resolvedWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> min(width, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> width
        }
        val height = suggestedMinimumHeight
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val resolvedHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> min(height, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> height
        }
        // A measured size is set before the ratio helper is called with this view.
        setMeasuredDimension(resolvedWidth, resolvedHeight)
        ratioSizer.onMeasure(this, widthMeasureSpec, heightMeasureSpec)
        // View.onMeasure then replaces that size with one derived from the ratio helper's specs,
        // and the percent factors scale the result, with a second exact pass only if a dimension
        // changed.
        super.onMeasure(widthSpecMeasured, heightSpecMeasured)
        val newWidth = Dimens.roundToPixels(measuredWidth.toFloat() * percentSizer.widthPercent)
        val newHeight = Dimens.roundToPixels(measuredHeight.toFloat() * percentSizer.heightPercent)
        val recalculate = newWidth != measuredWidth || newHeight != measuredHeight
        if (recalculate) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Skipping super.draw also means no background or foreground is ever painted.
     */
    final override fun draw(canvas: Canvas) {
        // A spacer draws nothing.
    }

}
