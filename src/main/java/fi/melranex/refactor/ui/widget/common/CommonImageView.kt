/*
 * Extends AppCompatImageView with the same ripple, aspect-ratio and percent sizing helpers as the
 * frame layout. It clips with a MaskClipper and has no custom states or background alpha. Each
 * corner setter writes to the clipper and then calls updateCornerDimensions, and skips both when
 * the value is unchanged. XML attributes are read once in init, where a single dimension is
 * applied to all four corners. The whole draw goes through the clipper, and onMeasure applies the
 * ratio step before the percent step.
 */
package fi.melranex.refactor.ui.widget.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import clipping.drawClipped
import fi.melranex.refactor.ui.widget.common.delegates.Rippled.Shape
import fi.melranex.refactor.ui.widget.common.type.RatioPivot
import effects.updateRippleForView
import ripple.AspectRatioDelegate
import ripple.ClipDrawable
import ripple.MaskClipper
import ripple.RippleDelegate
import ripple.RippleViewModel
import percent.PercentSizer
import app.ui.args.AttrIds
import units.Dimens

open class CommonImageView
  @JvmOverloads
  constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
  ) : AppCompatImageView(context, attrs, defStyleAttr), RippleViewModel, ClipDrawable {

    private val ratio = AspectRatioDelegate()

    private val corners = MaskClipper()

    private val percent = PercentSizer(1)

    private val ripple = RippleDelegate()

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
            // An equal value skips both the write and updateCornerDimensions. A real change is
            // always followed by that call, the same pairing that setCornerRadius uses.
            if (corners.topLeft != value) {
                corners.topLeft = value
                corners.updateCornerDimensions()
            }
        }

    open var topRightCornerRadius: Float
        get() = corners.topRight
        set(value) {
            if (corners.topRight != value) {
                corners.topRight = value
                corners.updateCornerDimensions()
            }
        }

    open var bottomLeftCornerRadius: Float
        get() = corners.bottomLeft
        set(value) {
            if (corners.bottomLeft != value) {
                corners.bottomLeft = value
                corners.updateCornerDimensions()
            }
        }

    open var bottomRightCornerRadius: Float
        get() = corners.bottomRight
        set(value) {
            if (corners.bottomRight != value) {
                corners.bottomRight = value
                corners.updateCornerDimensions()
            }
        }

    open var cornerDimensions: FloatArray?
        get() = corners.cornerDimensions
        set(value) {
            // Unlike the single-corner setters, this one writes to the clipper without calling
            // updateCornerDimensions.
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

    // Draws the view itself, then the ripple on top of it
    private val drawDispatch: (Canvas) -> Unit = { canvas ->
        super.draw(canvas)
        if (hasRipple) {
            // The ripple is sized to the view on every draw. Because this lambda runs inside
            // corners.drawClipped, the ripple passes through the same clipper as the image.
            rippleDrawable?.setBounds(0, 0, right - left, bottom - top)
            rippleDrawable?.draw(canvas)
        }
    }

    init {
        val styleable = AttrIds.compactAttrs
        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML. The indices are
            // positions in AttrIds.compactAttrs.
            val array = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)
            try {
                // One dimension sets all four corners and falls back to 0 when it is absent.
                // Per-corner radii can be set only through the properties.
                setCornerRadius(array.getDimension(0, 0F))
                ratio.readAttributes(array, 4, 2, 3, this::requestLayout)
                ripple.applyAttributes(array, 5, 6)
                // This runs after applyAttributes, so it sees the ripple settings that were just
                // read.
                updateRippleForView()
                percent.readPercents(array, 8, 1)
            } finally {
                // Recycling in finally gives back the TypedArray even when a read throws.
                array.recycle()
            }
        }
    }

    open fun setCornerRadius(q: Float) {
        // Each corner is checked and written on its own, so updateCornerDimensions runs once for
        // each corner that changes, up to four times. Setting 8 when all corners are 0 runs it
        // four times, and setting 8 again runs it none.
        if (corners.topLeft != q) {
            corners.topLeft = q
            corners.updateCornerDimensions()
        }
        if (corners.topRight != q) {
            corners.topRight = q
            corners.updateCornerDimensions()
        }
        if (corners.bottomLeft != q) {
            corners.bottomLeft = q
            corners.updateCornerDimensions()
        }
        if (corners.bottomRight != q) {
            corners.bottomRight = q
            corners.updateCornerDimensions()
        }
    }

    final override fun Canvas.clipDraw(dispatch: (Canvas) -> Unit) {
        // Exposes the mask clipper's clipDraw through ClipDrawable, so outside callers get the
        // same clip that draw uses.
        with(corners) { this@clipDraw.clipDraw(dispatch) }
    }

    final override fun draw(canvas: Canvas) {
        // dispatchDraw is not overridden here. The background, the image and the ripple all reach
        // the canvas through this single clipped draw.
        corners.drawClipped(canvas, drawDispatch)
    }

    // This only forwards to super, and being final it stops subclasses from replacing the image
    // drawing.
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Returns early when there is no ripple drawable. The state is pushed to the drawable only
        // while hasRipple is true, and invalidateDrawable is called on it in both branches.
        val background = rippleDrawable ?: return
        if (hasRipple && background.setState(drawableState)) {
            invalidateDrawable(background)
        } else {
            invalidateDrawable(background)
        }
    }

    final override fun verifyDrawable(who: Drawable): Boolean {
        // The ripple is accepted whether or not hasRipple is true, so invalidation requests from
        // it always reach the view.
        return who === rippleDrawable || super.verifyDrawable(who)
    }

    final override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        // Skips the ripple's state transition in the same way that super skips it for the image
        // and the background.
        rippleDrawable?.jumpToCurrentState()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the same two-pass scheme as the frame layout. For example, 300x300 with
        // widthPercent 1 and heightPercent 0.5 gives 300.0 and 150.0 before rounding, so a second
        // pass with EXACTLY 300 and 150 runs. With both percentages producing the measured size,
        // the second pass is skipped.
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
}
