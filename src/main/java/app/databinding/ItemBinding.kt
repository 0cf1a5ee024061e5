/*
 * Binds a click listener, an enabled flag, a drawable, a title and a subtitle onto a row whose
 * views come from a six-slot array. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock, notifies the property id and asks for a rebind. executeBindings takes and
 * clears those bits, then updates only the views tied to set bits. Bit 0x20 from invalidateAll
 * marks everything stale. Whether an icon exists also picks the title's start margin, so drawable
 * changes rework the title layout too.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.helpers.setVisibleOrGone
import app.databinding.TextBinding
import Bindings.BindingUtil

/**
 * Slot 0 of objects is the root ConstraintLayout; slots 1 to 5 go to the base class's view fields.
 */
class ItemBinding private constructor(view: View, objects: Array<Any?>) :
    ProfileActionBindingBase(null, view, objects[4] as Button?, objects[5] as ImageButton?, objects[1] as ImageView?, objects[3] as TextView?, objects[2] as TextView?) {
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Six slots cover indices 0 to 5, which the primary constructor reads.
     */
    constructor(view: View) : this(view, BindingUtil.mapBindings(view, 6, null, null))

    init {
        (objects[0] as ConstraintLayout).setTag(null)
        this.actionView.setTag(null)
        this.button.setTag(null)
        this.iconView.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        // After the tags are cleared, invalidateAll makes the first executeBindings write every
        // view.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Returns true only for the five ids handled here; any other id reports false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            92 -> setOnClick(variable as View.OnClickListener?)
            53 -> setEnabled(variable as Boolean?)
            62 -> setDrawable(variable as Drawable?)
            132 -> setSubtitle(variable as String?)
            126 -> setTitle(variable as String?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 2 drives the action view's visibility; the lock keeps setters on other threads from
     * losing each other's bits.
     */
    override fun setEnabled(clickPlusOrMinus: Boolean?) {
        this.mEnabled = clickPlusOrMinus
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    /**
     * Bit 4 marks the icon image, the icon visibility and the title margin as stale.
     */
    override fun setDrawable(valueForPlusMinus: Drawable?) {
        this.mDrawable = valueForPlusMinus
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    /**
     * Bit 1 refreshes only the button's click listener.
     */
    override fun setOnClick(clickThis: View.OnClickListener?) {
        this.mOnClick = clickThis
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(92)
        requestRebind()
    }

    /**
     * Bit 16 rewrites the title text.
     */
    override fun setTitle(value1: String?) {
        this.mTitle = value1
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        notifyPropertyChanged(126)
        requestRebind()
    }

    /**
     * Bit 8 rewrites the subtitle text.
     */
    override fun setSubtitle(value2: String?) {
        this.mSubtitle = value2
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        notifyPropertyChanged(132)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and zeroing the flags together means a setter that runs during this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val clickThis2 = this.mOnClick
        val clickPlusOrMinus2 = this.mEnabled
        val valueForPlusMinus2 = this.mDrawable
        val value22 = this.mSubtitle
        val value12 = this.mTitle
        var iconMissing = true
        var hasIcon = false
        // 0x20 is set by invalidateAll, so every branch below runs on a full rebind
        val buttonVisible = dirtyFlags and 0x22L != 0L && BindingUtil.safeUnbox(clickPlusOrMinus2)
        // Example: after setDrawable(null) the flags are 0x04, so iconDirty is 4, iconMissing
        // stays true, bit 128 is added and the first dimension id is read; a non-null drawable
        // adds 64 and reads the second id.
        val iconDirty = dirtyFlags and 0x24L
        val dimension: Float
        if (iconDirty != 0L) {
            hasIcon = valueForPlusMinus2 != null
            if (valueForPlusMinus2 != null) {
                iconMissing = false
            }
            if (iconDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (iconMissing) 128L else 64L)
            }
            // The start margin of the first text depends on whether an icon is shown
            dimension = this.titleView.getResources().getDimension(if (iconMissing) 2131165395 else 2131165378)
        } else {
            // This value goes unused while the icon bits are clear, because the margin block below
            // is then skipped.
            dimension = 0.0f
        }
        val value2Dirty = dirtyFlags and 0x28L
        val value1Dirty = dirtyFlags and 0x30L
        // buttonVisible is false when mEnabled is null, because safeUnbox turns a null Boolean
        // into false.
        if (0x22L and dirtyFlags != 0L) {
            this.actionView.setVisibleOrGone(buttonVisible)
        }
        if (0x21L and dirtyFlags != 0L) {
            this.button.setOnClickListener(clickThis2)
        }
        if (dirtyFlags and 0x24L != 0L) {
            this.iconView.setImageDrawable(valueForPlusMinus2)
            this.iconView.setVisibleOrGone(hasIcon)
            val textView = this.titleView
            // Rounding turns a dimension of 16.4 px into a 16 px start margin.
            val intValue = Math.round(dimension)
            val layoutParams = textView.getLayoutParams()
            val params: ViewGroup.MarginLayoutParams? =
                if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            if (params != null) {
                params.setMarginStart(intValue)
            }
            textView.setLayoutParams(params)
        }
        // Runs for bit 0x10 or for the full-rebind bit 0x20.
        if (value1Dirty != 0L) {
            TextBinding.setText(this.titleView, value12)
        }
        if (value2Dirty != 0L) {
            TextBinding.setText(this.subtitleView, value22)
        }
    }

    /**
     * Any bit left over, including 0x20 from invalidateAll, counts as a pending binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Nothing observable is bound to this row, so a field change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }
}
