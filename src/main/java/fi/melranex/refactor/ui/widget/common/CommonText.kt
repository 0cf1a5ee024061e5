/*
 * A BaseTextView with a ripple drawn over its content and rounded-corner clipping, following the
 * same scheme as CommonLinearLayout but without sizing helpers or custom states. Construction
 * reads a ripple switch, corner radii and ripple attributes from styled attributes. The ripple
 * helper and corner clipper hold these values, and the public properties delegate to them. Drawing
 * and dispatch both pass through the corner clipper, and the ripple drawable follows the view's
 * drawable state.
 */
package fi.melranex.refactor.ui.widget.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import app.ui.args.AttrIds
import clipping.drawClipped
import effects.updateRippleForView
import ripple.ClipDrawable
import ripple.RippleDelegate
import ripple.RippleViewModel
import ripple.RoundedCornerClipper
import textview.BaseTextView
import fi.melranex.refactor.ui.widget.common.delegates.Rippled

open class CommonText @JvmOverloads constructor (
    context: Context,
    attributeSet: AttributeSet?
) : BaseTextView(context, attributeSet, 0), RippleViewModel, ClipDrawable {

    private val rippleHelper = RippleDelegate()

    private val cornerHelper = RoundedCornerClipper()

    open var shape by rippleHelper::shape

    open var bottomLeftCornerRadius by cornerHelper::bottomLeft

    open var bottomRightCornerRadius by cornerHelper::bottomRight

    open var topLeftCornerRadius by cornerHelper::topLeft

    open var topRightCornerRadius by cornerHelper::topRight

    open var cornerDimensions by cornerHelper::cornerDimensions

    open val rippleColor: Int by rippleHelper::rippleColor

    init {
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, AttrIds.contentAttrs, 0, 0)
            try {
                // When the flag is set, the text gets LinkMovementMethod so link spans respond to
                // taps, and the ripple is made transparent with no shape; this happens before the
                // ripple attributes below are applied.
                val noRipple = array.getBoolean(3, false)
                if (noRipple) {
                    movementMethod = LinkMovementMethod.getInstance()
                    setRippleColor(Color.TRANSPARENT)
                    shape = Rippled.Shape.None
                }
                // Reads index AttrIds.contentAttrs by position, and the finally block recycles the
                // array even when a read throws.
                cornerHelper.readCornerRadii(array, 6, 7, 0, 1, 2)
                rippleHelper.applyAttributes(array, 4, 5)
                updateRippleForView()
            } finally {
                array.recycle()
            }
        }
    }

    /**
     * Kept in fields, so each frame hands the clipper the same lambda rather than allocating a new
     * one.
     */
    private val dispatchDrawDelegate: (Canvas) -> Unit = { canvas ->
        super.dispatchDraw(canvas)
    }

    // Default drawing with the ripple painted on top.
    private val drawDelegate: (Canvas) -> Unit = { canvas ->
        super.draw(canvas)
        if (hasRipple) {
            // Bounds use the view's own width and height, so the ripple fills it and is clipped to
            // the corners along with the text.
            rippleDrawable?.setBounds(0, 0,
                right - left,
                bottom - top)
            rippleDrawable?.draw(canvas)
        }
    }

    final override fun Canvas.clipDraw(dispatch: (Canvas) -> Unit) {
        cornerHelper.drawClipped(this, dispatch)
    }

    final override fun dispatchDraw(canvas: Canvas) {
        cornerHelper.drawClipped(canvas, dispatchDrawDelegate)
    }

    final override fun draw(canvas: Canvas) {
        cornerHelper.drawClipped(canvas, drawDelegate)
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        // With no ripple drawable there is nothing to update, so the method returns once the
        // superclass has handled its own drawables.
        val rippleDrawable = rippleDrawable ?: return
        if (hasRipple && rippleDrawable.setState(drawableState)) {
            // invalidateDrawable works here because verifyDrawable accepts the ripple, and since
            // its bounds span the whole view, the whole view redraws.
            invalidateDrawable(rippleDrawable)
        }
    }

    final override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        rippleDrawable?.jumpToCurrentState()
    }

    final override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the ripple lets its state animations schedule redraws of this view.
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
     * All four corners get the same radius.
     */
    open fun setCornerRadius(cornerRadius: Float) {
        cornerHelper.setAllRadii(cornerRadius)
    }

}
