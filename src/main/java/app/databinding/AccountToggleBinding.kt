/*
 * Binds one account toggle row whose views and values are kept in ProfileDetailBinding. Setters
 * store a value, mark a bit in mDirtyFlags, notify its id and request a rebind, and
 * executeBindings then applies only the marked changes. enabledFlag switches between two groups of
 * views, while minValue and maxValue scale the two texts. Bit 0x200 is set only by invalidateAll
 * and is part of every mask, so a full rebind refreshes everything. A full rebind is also the only
 * time the three animated views are updated.
 */
package app.databinding

import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.setVisibleOrInvisible
import app.ui.helpers.setVisibleWithAnimation
import Bindings.BindingUtil
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class AccountToggleBinding private constructor(root: View, bindings: Array<Any?>) : app.databinding.ProfileDetailBinding(null, root, bindings[5] as FrameLayout, bindings[2] as ImageView, bindings[1] as ImageView, bindings[4] as TextView, bindings[7] as FrameLayout, bindings[3] as TextView) {

    // Each bit marks a bound variable whose views must be refreshed
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mboundView0: ConstraintLayout

    /**
     * mboundView10, mboundView6 and mboundView8 are touched only on a full rebind, when each is
     * passed true for setVisibleWithAnimation.
     */
    @JvmField
    val mboundView10: View

    @JvmField
    val mboundView6: View

    @JvmField
    val mboundView8: View

    /**
     * Its visibility follows enabledFlag together with firstView and secondView.
     */
    @JvmField
    val mboundView9: FrameLayout

    init {
        this.firstView.run { setTag(null) }
        this.firstImageView.run { setTag(null) }
        this.secondImageView.run { setTag(null) }
        firstTextView.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView10 = bindings[10] as View
        mboundView10.setTag(null)
        mboundView6 = bindings[6] as View
        mboundView6.setTag(null)
        mboundView8 = bindings[8] as View
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as FrameLayout
        mboundView9.setTag(null)
        this.secondView.run { setTag(null) }
        this.secondTextView.run { setTag(null) }
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings is asked for 11 entries, which the private constructor reads as indices 0 to 10.
     */
    constructor(root: View) : this(root, BindingUtil.mapBindings(root, 11, null, null))

    /**
     * Ids that are not listed return false. Id 76 casts to a non-null Boolean, so passing null for
     * it throws instead of storing null.
     */
    override fun setVariable(index: Int, variable: Any?): Boolean {
        var variableSet = true
        if (79 == index) {
            setMinValue(variable as Float?)
        }
        else if (148 == index) {
            setActiveFlag(variable as Boolean?)
        }
        else if (145 == index) {
            setMaxValue(variable as Float?)
        }
        else if (60 == index) {
            setIconDrawable(variable as Drawable?)
        }
        else if (144 == index) {
            setHintText(variable as String?)
        }
        else if (69 == index) {
            setVisibleFlag(variable as Boolean?)
        }
        else if (78 == index) {
            setSubtitleText(variable as String?)
        }
        else if (76 == index) {
            setEnabledFlag(variable as Boolean)
        }
        else if (88 == index) {
            setClickListener(variable as View.OnClickListener?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bits per setter: 0x1 minValue, 0x2 activeFlag, 0x4 maxValue, 0x8 iconDrawable, 0x10
     * hintText, 0x20 visibleFlag, 0x40 subtitleText, 0x80 enabledFlag and 0x100 clickListener.
     */
    override fun setIconDrawable(iconDrawable: Drawable?) {
        this.iconDrawable = iconDrawable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }
    override fun setVisibleFlag(visibleFlag: Boolean?) {
        this.visibleFlag = visibleFlag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(69)
        requestRebind()
    }
    override fun setEnabledFlag(enabledFlag: Boolean) {
        this.enabledFlag = enabledFlag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(76)
        requestRebind()
    }
    override fun setSubtitleText(subtitleText: String?) {
        this.subtitleText = subtitleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(78)
        requestRebind()
    }
    override fun setMinValue(minValue: Float?) {
        this.minValue = minValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(79)
        requestRebind()
    }
    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(88)
        requestRebind()
    }
    override fun setHintText(hintText: String?) {
        this.hintText = hintText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(144)
        requestRebind()
    }
    override fun setMaxValue(maxValue: Float?) {
        this.maxValue = maxValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(145)
        requestRebind()
    }
    override fun setActiveFlag(activeFlag: Boolean?) {
        this.activeFlag = activeFlag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(148)
        requestRebind()
    }

    /**
     * Bits from 0x400 up are set locally to record whether maxValue or minValue is null and
     * whether enabledFlag is false, so later steps can test them.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val minValue: Float? = this.minValue
        val activeFlag: Boolean? = this.activeFlag
        val maxValue: Float? = this.maxValue
        val iconDrawable: Drawable? = this.iconDrawable
        val hintText: String? = this.hintText
        val visibleFlag: Boolean? = this.visibleFlag
        val subtitleText: String? = this.subtitleText
        val enabledFlag: Boolean = this.enabledFlag
        val clickListener: View.OnClickListener? = this.clickListener

        var minValueNull = false
        if ((dirtyFlags and 0x201L) != 0L) {
            minValueNull = minValue == null
            dirtyFlags = if (minValueNull) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L

        }
        var maxValueNull = false
        if ((dirtyFlags and 0x204L) != 0L) {
            maxValueNull = maxValue == null
            dirtyFlags = if (maxValueNull) dirtyFlags or 0x800L else dirtyFlags or 0x400L

        }

        var notEnabled = false
        if ((dirtyFlags and 0x2a0L) != 0L) {
            notEnabled = !enabledFlag
            dirtyFlags =
                    if (notEnabled) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L

        }

        var maxScale = 0.0f
        if ((dirtyFlags and 0x204L) != 0L) {
            // A null bound falls back to a scale of 1.0. For example, maxValue 0.5 halves
            // secondTextView on both axes, while null leaves it at 1.0.
            maxScale = if (maxValueNull) 1.0f else maxValue!!
        }

        var minScale = 0.0f
        if ((dirtyFlags and 0x201L) != 0L) {
            minScale = if (!minValueNull) minValue!! else 1.0f
        }

        // 0x8000 is set only when enabledFlag is false, so visibleFlag is read only then and an
        // enabled row yields false.
        val visible: Boolean =
                if ((dirtyFlags and 0x8000L) != 0L) Bindings.BindingUtil.isTrue(visibleFlag) else false

        var iconVisible = false
        // As a result, the second icon is passed true only for a disabled row whose visibleFlag is
        // true.
        if ((dirtyFlags and 0x2a0L) != 0L) {
            if (notEnabled) {
                iconVisible = visible
            }

        }

        // enabledFlag goes to firstView, mboundView9 and secondView through setVisibleOrInvisible.
        // Its negation goes to the icon and both texts through setVisibleOrGone, so the two groups
        // always receive opposite values.
        if ((dirtyFlags and 0x280L) != 0L) {
            firstView.setVisibleOrInvisible(enabledFlag)
            firstImageView.setVisibleOrGone(notEnabled)
            firstTextView.setVisibleOrGone(notEnabled)
            mboundView9.setVisibleOrInvisible(enabledFlag)
            secondView.setVisibleOrInvisible(enabledFlag)
            secondTextView.setVisibleOrGone(notEnabled)

        }
        if ((dirtyFlags and 0x208L) != 0L) {
            firstImageView.setImageDrawable(iconDrawable)

        }

        if ((dirtyFlags and 0x2a0L) != 0L) {
            secondImageView.setVisibleOrGone(iconVisible)

        }
        // The subtitle goes to firstTextView and the hint to secondTextView, and their scales
        // follow minValue and maxValue respectively.
        if ((0x240L and dirtyFlags) != 0L) {
            TextHelpers.TextBinding.setTextValue(firstTextView, subtitleText)

        }

        if ((dirtyFlags and 0x201L) != 0L) {
            this.firstTextView.setScaleX(minScale)
            this.firstTextView.setScaleY(minScale)

        }

        if ((dirtyFlags and 0x300L) != 0L) {
            mboundView0.setOnClickListener(clickListener)

        }
        // activeFlag is applied to the root itself, while the other flags act on the views inside
        // it.
        if ((dirtyFlags and 0x202L) != 0L) {
            mboundView0.setVisibleOrGone(activeFlag)

        }
        // No setter ever sets 0x200, so after construction these three views are updated again
        // only through invalidateAll.
        if ((dirtyFlags and 0x200L) != 0L) {
            mboundView10.setVisibleWithAnimation(true)
            mboundView6.setVisibleWithAnimation(true)
            mboundView8.setVisibleWithAnimation(true)

        }

        if ((dirtyFlags and 0x210L) != 0L) {
            TextHelpers.TextBinding.setTextValue(secondTextView, hintText)

        }

        if ((dirtyFlags and 0x204L) != 0L) {
            this.secondTextView.setScaleX(maxScale)
            this.secondTextView.setScaleY(maxScale)

        }
    }

    /**
     * Returns true while any bit, invalidateAll's 0x200 included, is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * 512 is 0x200, which every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, and any field change is reported as needing no rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        return false
    }
}
