/*
 * A LinearLayoutCompat with aspect-ratio and percent sizing, rounded-corner clipping, a ripple
 * drawn over its content, extra drawable states and an adjustable background alpha. Each feature
 * lives in a helper object, and the public properties delegate to those helpers. Construction
 * reads the settings from one styled attribute array, by index, into the helpers. Measuring runs
 * the ratio helper first, measures the layout with the specs it leaves behind, then rescales by
 * the percent factors. Both draw passes go through the corner clipper, and the ripple drawable
 * follows the view's drawable state.
 */
package fi.melranex.refactor.ui.widget.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.args.AttrIds
import clipping.drawClipped
import effects.updateRippleForView
import percent.PercentSizer
import ripple.AspectRatioDelegate
import ripple.ClipDrawable
import ripple.RippleDelegate
import ripple.RippleViewModel
import ripple.RoundedCornerClipper
import states.StateHolder
import units.Dimens
import fi.melranex.refactor.ui.widget.common.type.RatioPivot

open class CommonLinearLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defAttrTheme: Int = 0
) : LinearLayoutCompat(context, attributeSet, defAttrTheme), RippleViewModel, ClipDrawable {
    private val ratioSizer = AspectRatioDelegate()
    private val rippleHelper = RippleDelegate()
    private val percentSizer = PercentSizer(1)
    /**
     * Holds the extra drawable states that customStates reads and that onCreateDrawableState
     * merges in; it is protected, so subclasses can reach it directly.
     */
    protected val customStateHolder = StateHolder(21, 0)
    private val cornerHelper = RoundedCornerClipper()
    var backgroundAlpha = 1f
        /**
         * Out-of-range values are clamped, so 1.5 is stored as 1; the background is mutated before
         * its alpha changes, so a drawable sharing constant state with other views is not altered,
         * and its alpha is the fraction times 255 rounded by Dimens.roundToPixels.
         */
        set (value) {
            field = value.coerceIn(0f, 1f)
            background?.mutate()?.alpha = Dimens.roundToPixels(field * 255)
            invalidate()
        }

    open var customStates: IntArray?
        get() = customStateHolder.target as IntArray?
        set(value) {
            customStateHolder.target = value
        }

    open var heightPercent by percentSizer::heightPercent

    open var widthPercent by percentSizer::widthPercent

    /**
     * These two hold the specs the ratio helper computes in onMeasure, which then stand in for the
     * incoming specs when the layout measures itself.
     */
    open var heightSpecMeasured by ratioSizer::heightSpec

    open var widthSpecMeasured by ratioSizer::widthSpec

    open var ratioHeight: Int by ratioSizer::heightRatio

    open var ratioWidth: Int by ratioSizer::widthRatio

    open var ratioPivot: RatioPivot by ratioSizer::pivot

    open val rippleColor: Int by rippleHelper::rippleColor

    open var shape by rippleHelper::shape

    open var bottomLeftCornerRadius by cornerHelper::bottomLeft

    open var bottomRightCornerRadius by cornerHelper::bottomRight

    open var topLeftCornerRadius by cornerHelper::topLeft

    open var topRightCornerRadius by cornerHelper::topRight

    open var cornerDimensions by cornerHelper::cornerDimensions

    init {
        if (attributeSet != null) {
            // Every read below indexes AttrIds.extendedAttrs by position, so reordering that array
            // means changing these numbers; the finally block recycles the TypedArray even if a
            // read throws.
            val array = context.obtainStyledAttributes(attributeSet, AttrIds.extendedAttrs, defAttrTheme, 0)
            try {
                ratioSizer.readAttributes(array, 7, 5, 6, ::requestLayout)
                cornerHelper.readCornerRadii(array, 11, 12, 1, 2, 3)
                rippleHelper.applyAttributes(array, 8, 9)
                updateRippleForView()
                percentSizer.readPercents(array, 13, 4)
                if (array.getBoolean(10, false)) {
                    customStateHolder.updateStates(true)
                }
                // The current value 1f is the default, so a missing attribute leaves the
                // background opaque; the assignment goes through the setter, which clamps it and
                // applies it to any background already set.
                backgroundAlpha = array.getFloat(0, backgroundAlpha)
            } finally {
                array.recycle()
            }
        }
    }

    // Set only once construction is done, so drawable states built earlier skip the custom states.
    private val hasCustomStates: Boolean = true

    // Default drawing with the ripple painted on top.
    private val drawDispatcher: (Canvas) -> Unit = { canvas ->
        super.draw(canvas)
        if (hasRipple) {
            // Bounds are in the view's own coordinates, its full width and height, so the ripple
            // covers the whole view and is clipped with it to the rounded corners.
            rippleDrawable?.setBounds(0, 0,
                right - left,
                bottom - top)
            rippleDrawable?.draw(canvas)
        }
    }

    /**
     * Kept in a field like drawDispatcher, so each frame hands the clipper the same lambda instead
     * of allocating a new one.
     */
    private val dispatchDrawDispatcher: (Canvas) -> Unit = { canvas ->
        super.dispatchDraw(canvas)
    }

    /**
     * Lets code that only knows the ClipDrawable interface draw through the same corner clip as
     * this view.
     */
    final override fun Canvas.clipDraw(dispatch: (Canvas) -> Unit) {
        cornerHelper.drawClipped(this, dispatch)
    }

    final override fun dispatchDraw(canvas: Canvas) {
        cornerHelper.drawClipped(canvas, dispatchDrawDispatcher)
    }

    final override fun draw(canvas: Canvas) {
        cornerHelper.drawClipped(canvas, drawDispatcher)
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (hasRipple) {
            val rippleDrawable = rippleDrawable
            // setState returns true only when the drawable's appearance changed, so the view
            // redraws only then; the ripple is neither background nor foreground, so the
            // superclass would not pass it the new state.
            if (rippleDrawable != null && rippleDrawable.setState(drawableState)) {
                invalidate()
            }
        }
    }

    final override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        // The superclass only finishes animations of its own drawables, so the ripple is jumped to
        // its current state here as well.
        rippleDrawable?.jumpToCurrentState()
    }

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return when (hasCustomStates) {
            true -> {
                when (val customStates = customStates) {
                    null -> super.onCreateDrawableState(extraSpace)
                    else -> {
                        // With two custom states and an extraSpace of 0, the superclass is asked
                        // for an array with two spare slots; View.mergeDrawableStates copies the
                        // custom states into those slots in place, which is why superState itself
                        // is returned.
                        val superState = super.onCreateDrawableState(extraSpace + customStates.size)
                        mergeDrawableStates(superState, customStates)
                        superState
                    }
                }
            }
            else -> super.onCreateDrawableState(extraSpace)
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The ratio helper runs first and leaves its width and height specs in widthSpecMeasured
        // and heightSpecMeasured, which replace the incoming specs for the first measure pass.
        ratioSizer.onMeasure(this, widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthSpecMeasured, heightSpecMeasured)
        // The measured size is then scaled by the percent factors; for example, a widthPercent of
        // 0.5 on a 200 px measure gives about 100 px.
        val newWidth = Dimens.roundToPixels(measuredWidth.toFloat() * percentSizer.widthPercent)
        val newHeight = Dimens.roundToPixels(measuredHeight.toFloat() * percentSizer.heightPercent)
        // A second pass with EXACTLY specs runs only when scaling changed a dimension, so with
        // both factors at 1 the layout is measured once.
        val recalculate = newWidth != measuredWidth || newHeight != measuredHeight
        if (recalculate) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun setBackground(background: Drawable?) {
        // The stored alpha is applied only when it differs from 1, so a replacement background
        // keeps the alpha chosen earlier; as in the setter, the drawable is mutated first.
        if (backgroundAlpha != 1f && background != null) {
            background.mutate()?.alpha = Dimens.roundToPixels(backgroundAlpha * 255)
        }
        super.setBackground(background)
    }

    final override fun verifyDrawable(who: Drawable): Boolean {
        // The superclass alone would reject the ripple, since it is not the background or
        // foreground; accepting it lets its animation invalidations redraw this view.
        return super.verifyDrawable(who) || hasRipple && rippleDrawable == who
    }

    override val hasRipple: Boolean
        get() = rippleHelper.hasRipple

    override var rippleDrawable: Drawable?
        get() = rippleHelper.rippleDrawable
        set(value) {
            rippleHelper.rippleDrawable = value
        }

    override fun setRippleColor(rippleColor: Int) {
        rippleHelper.setRippleColor(rippleColor)
    }

    /**
     * Sets all four corners to the same radius.
     */
    open fun setCornerRadius(cornerRadius: Float) {
        cornerHelper.setAllRadii(cornerRadius)
    }
}
