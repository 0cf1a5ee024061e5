/*
 * Extends FrameLayout with rounded-corner clipping, a ripple drawn over the content, aspect-ratio
 * and percentage sizing, custom drawable states and a background alpha. Each feature is held by a
 * private helper, and the public properties only forward to it. XML attributes are read once in
 * the init block and handed to the helpers. Both draw and dispatchDraw pass through
 * corners.drawClipped, so the view's own drawing, its children and the ripple all go through the
 * same clipper. onMeasure runs the ratio step before the percent step.
 */
package fi.melranex.refactor.ui.widget.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import clipping.drawClipped
import fi.melranex.refactor.ui.widget.common.delegates.Rippled.Shape
import fi.melranex.refactor.ui.widget.common.type.RatioPivot
import effects.updateRippleForView
import ripple.AspectRatioDelegate
import ripple.ClipDrawable
import ripple.RippleDelegate
import ripple.RippleViewModel
import ripple.RoundedCornerClipper
import percent.PercentSizer
import states.StateHolder
import app.ui.args.AttrIds
import units.Dimens

open class CommonFrameLayout
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ClipDrawable, RippleViewModel {

    private val ratio = AspectRatioDelegate()

    private val corners = RoundedCornerClipper()

    private val ripple = RippleDelegate()

    private val percent = PercentSizer(1)

    // Draws the view itself, then the ripple on top of it
    private val drawAction: (Canvas) -> Unit = { canvas ->
        super.draw(canvas)
        if (hasRipple) {
            // The bounds are reset on every draw to the current width and height, so the ripple
            // follows size changes without needing a separate layout hook.
            rippleDrawable?.setBounds(0, 0, right - left, bottom - top)
            rippleDrawable?.draw(canvas)
        }
    }

    // Here super resolves to FrameLayout.dispatchDraw, which draws the children. Calling
    // dispatchDraw directly would re-enter the clipped override below.
    private val dispatchDrawAction: (Canvas) -> Unit = { canvas -> super.dispatchDraw(canvas) }

    private val customStateHolder = StateHolder(21, 0)

    override val hasRipple: Boolean get() = ripple.hasRipple

    override var rippleDrawable: Drawable?
        get() = ripple.rippleDrawable
        set(value) {
            ripple.rippleDrawable = value
        }

    open val rippleColor: Int
        get() = ripple.rippleColor

    override fun setRippleColor(color: Int) {
        ripple.setRippleColor(color)
    }

    open var topLeftCornerRadius: Float
        get() = corners.topLeft
        set(value) {
            corners.topLeft = value
        }

    open var topRightCornerRadius: Float
        get() = corners.topRight
        set(value) {
            corners.topRight = value
        }

    open var bottomLeftCornerRadius: Float
        get() = corners.bottomLeft
        set(value) {
            corners.bottomLeft = value
        }

    open var bottomRightCornerRadius: Float
        get() = corners.bottomRight
        set(value) {
            corners.bottomRight = value
        }

    open var cornerDimensions: FloatArray?
        get() = corners.cornerDimensions
        set(value) {
            corners.cornerDimensions = value
        }

    open var ratioWidth: Int
        get() = ratio.widthRatio
        set(value) {
            ratio.widthRatio = value
        }

    open var ratioHeight: Int
        get() = ratio.heightRatio
        set(value) {
            ratio.heightRatio = value
        }

    open var shape: Shape
        get() = ripple.shape
        set(value) {
            ripple.shape = value
        }

    open var customStates: IntArray?
        get() = customStateHolder.target as IntArray?
        set(value) {
            customStateHolder.target = value
        }

    // Clamped to 0..1 and applied to the current background drawable
    var backgroundAlpha: Float = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            // mutate keeps the alpha change from reaching other drawables that share this one's
            // constant state. A value of 0.5 gives 127.5 before roundToPixels.
            background?.mutate()?.let {
                it.alpha = Dimens.roundToPixels(field * 255)
            }
            invalidate()
        }

    open var widthPercent: Float
        get() = percent.widthPercent
        set(value) {
            percent.widthPercent = value
        }

    open var heightPercent: Float
        get() = percent.heightPercent
        set(value) {
            percent.heightPercent = value
        }

    open var ratioPivot: RatioPivot
        get() = ratio.pivot
        set(value) {
            ratio.pivot = value
        }

    open var widthSpecMeasured: Int
        get() = ratio.widthSpec
        set(value) {
            ratio.widthSpec = value
        }

    open var heightSpecMeasured: Int
        get() = ratio.heightSpec
        set(value) {
            ratio.heightSpec = value
        }

    init {
        val styleable = AttrIds.baseAttrs
        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML; a view built in code
            // keeps the helpers' defaults. The index arguments below are positions in
            // AttrIds.baseAttrs.
            val array = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)
            try {
                // The ratio helper is given requestLayout as a callback.
                ratio.readAttributes(array, 7, 5, 6, this::requestLayout)
                corners.readCornerRadii(array, 11, 12, 1, 2, 3)
                ripple.applyAttributes(array, 8, 9)
                // This runs after applyAttributes, so it sees the ripple settings that were just
                // read.
                updateRippleForView()
                percent.readPercents(array, 13, 4)
                if (array.getBoolean(10, false)) {
                    customStateHolder.updateStates(true)
                }
                // setBackground can run from the super constructor before backgroundAlpha's
                // initializer, while its backing field is still 0f. This assignment then goes
                // through the setter and reapplies the alpha to the background that was set from
                // XML.
                backgroundAlpha = array.getFloat(0, backgroundAlpha)
            } finally {
                // Recycling in finally gives back the TypedArray even when a read throws.
                array.recycle()
            }
        }
    }

    open fun setCornerRadius(float: Float) {
        corners.setAllRadii(float)
    }

    // Exposes the corner clipper's clipDraw through ClipDrawable, so outside callers get the same
    // clip that draw and dispatchDraw use.
    final override fun Canvas.clipDraw(dispatch: (Canvas) -> Unit) {
        with(corners) { this@clipDraw.clipDraw(dispatch) }
    }

    final override fun dispatchDraw(canvas: Canvas) {
        // The method is final so that subclasses cannot draw children outside the clipper.
        corners.drawClipped(canvas, dispatchDrawAction)
    }

    final override fun draw(canvas: Canvas) {
        corners.drawClipped(canvas, drawAction)
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (hasRipple) {
            // setState returns true only when the ripple's appearance changed, so a redraw is
            // requested only then.
            if (rippleDrawable?.setState(drawableState) == true) {
                invalidate()
            }
        }
    }

    final override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        // Skips the ripple's state transition in the same way that super skips it for the
        // background.
        rippleDrawable?.jumpToCurrentState()
    }

    override fun setBackground(background: Drawable?) {
        // Applies the stored alpha to a new background before passing it on. At the default of 1f
        // the drawable is passed on untouched, and a null background skips the mutate.
        if (backgroundAlpha != 1f && background != null) {
            background.mutate()?.let {
                it.alpha = Dimens.roundToPixels(255 * backgroundAlpha)
            }
        }
        super.setBackground(background)
    }

    final override fun verifyDrawable(who: Drawable): Boolean {
        // View invalidates or schedules only the drawables this accepts, so the ripple counts as
        // the view's own only while hasRipple is true.
        return super.verifyDrawable(who) || (hasRipple && who === rippleDrawable)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The ratio helper sees the incoming specs first, and super then measures with the specs
        // the helper holds afterwards. The result is scaled by the percentages, and only a changed
        // size triggers a second pass with EXACTLY specs. For example, 400x300 with widthPercent
        // 0.5 and heightPercent 1 gives 200.0 and 300.0 before rounding, so the view remeasures at
        // 200x300.
        ratio.onMeasure(this, widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthSpecMeasured, heightSpecMeasured)
        val scaledWidth: Int = Dimens.roundToPixels(measuredWidth * percent.widthPercent)
        val scaledHeight: Int = Dimens.roundToPixels(measuredHeight * percent.heightPercent)
        if (scaledWidth != measuredWidth || scaledHeight != measuredHeight) {
            val exactWidth = MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY)
            val exactHeight = MeasureSpec.makeMeasureSpec(scaledHeight, MeasureSpec.EXACTLY)
            super.onMeasure(exactWidth, exactHeight)
        }
    }

    final override fun onCreateDrawableState(
        extraSpace: Int
    ): IntArray {
        // With no custom states, the default set is returned unchanged. Otherwise extra slots are
        // reserved, because mergeDrawableStates needs room for them.
        // The holder is not yet assigned while the super constructor runs.
        @Suppress("SENSELESS_COMPARISON")
        if (customStateHolder == null) return super.onCreateDrawableState(extraSpace)
        val extra = customStates ?: return super.onCreateDrawableState(extraSpace)
        // For example, two custom states with an extraSpace of 0 ask super for an array with two
        // free slots. mergeDrawableStates fills those slots after the base states.
        val merged = super.onCreateDrawableState(extraSpace.plus(extra.size))
        View.mergeDrawableStates(merged, extra)
        return merged
    }
}
