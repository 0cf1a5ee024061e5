/*
 * Binds five nullable inputs (limit, ratio, count, enabled, text) to a checkbox row made of an
 * icon, an animation, a label, a checkbox and the root layout. Each setter stores its value and
 * ORs its own bit into dirtyFlags under a lock, then calls e with its variable id and calls u. B
 * routes the same variable ids to those setters. g takes and clears the pending bits, computes
 * only the values whose bits are set and applies them to the views. o replaces the pending bits
 * with 32, which every mask in g contains, so the next g applies all bindings.
 */
package app.databinding

import fi.melranex.R
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fi.melranex.customview.MelranexAnimationView

/**
 * The array must hold at least indices 0 to 4: index 0 is the root ConstraintLayout, while indices
 * 1, 3, 4 and 2 go to the superclass as icon, animation, label and checkbox.
 */
class CheckboxItemBinding private constructor(view: View, objects: Array<Any?>) : FormFieldsBinding(null, view, objects[1] as ImageView?, objects[3] as MelranexAnimationView?, objects[4] as TextView?, objects[2] as CheckBox?) {

    val callback = ListenerCallback(this, 12)

    // Bit set of bindings that still need refreshing; -1 marks all of them.
    var dirtyFlags: Long = -1L

    val rootLayout: ConstraintLayout

    init {
        this.icon.setTag(null)
        this.animation.setTag(null)
        this.label.setTag(null)
        this.checkBox.setTag(null)
        rootLayout = objects[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        // o runs last, so the only bit pending after construction is 32, which replaces the
        // initial -1.
        z(view)
        o()
    }

    /**
     * Gets the view array from Y.n_2.q with a count of 5 and hands it to the primary constructor.
     */
    constructor(view: View) : this(view, Y.n_2.q(view, 5, null, null))

    /**
     * The setters use these bits: limit 1, ratio 2, count 4, enabled 8, text 16. The OR keeps bits
     * that other setters have already marked.
     */
    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        e(21)
        u()
    }

    override fun setLimit(limit: Int?) {
        this.limit = limit
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        e(103)
        u()
    }

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        e(128)
        u()
    }

    override fun setCount(count: Int?) {
        this.count = count
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        e(129)
        u()
    }

    override fun setRatio(ratio: Float?) {
        this.ratio = ratio
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        e(130)
        u()
    }

    override fun g() {
        // The bits are taken and cleared under the same lock the setters use, so a setter running
        // during this pass marks its bit for the next pass and is not lost.
        var flags2: Long = synchronized(this) {
            val pending = this.dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val limit = this.limit
        val ratio = this.ratio
        val count = this.count
        val enabled = this.enabled
        val text = this.text

        // 33 is limit's bit 1 plus the full-refresh bit 32. Each later mask pairs one input bit
        // with 32 in the same way: 34 for ratio, 36 for count, 40 for enabled and 48 for text.
        val backgroundDirty = flags2 and 33L
        val noLimit: Boolean
        if (backgroundDirty != 0L) {
            noLimit = limit == null
            if (backgroundDirty != 0L) {
                flags2 = flags2 or if (noLimit) 128L else 64L
            }
        } else {
            noLimit = false
        }

        val sizeDirty = flags2 and 34L
        val noRatio: Boolean
        if (sizeDirty != 0L) {
            noRatio = ratio == null
            if (sizeDirty != 0L) {
                flags2 = flags2 or if (noRatio) 8192L else 4096L
            }
        } else {
            noRatio = false
        }

        val colorDirty = flags2 and 36L
        val noCount: Boolean
        if (colorDirty != 0L) {
            noCount = count == null
            if (colorDirty != 0L) {
                flags2 = flags2 or if (noCount) 512L else 256L
            }
        } else {
            noCount = false
        }

        // The animation asset name is only produced on a full refresh. At other times string stays
        // null and is never applied.
        val string: String? = if (flags2 and 32L != 0L) {
            "ic_checkbox.json"
        } else {
            null
        }

        val checkedDirty = flags2 and 40L
        val isTrue: Boolean
        val drawable: Drawable?
        if (checkedDirty != 0L) {
            // isTrue comes from passing enabled to Y.n_2.w. It picks the enabled or disabled icon
            // drawable and also sets the checkbox's checked state.
            isTrue = Y.n_2.w(enabled)
            if (checkedDirty != 0L) {
                flags2 = flags2 or if (isTrue) 2048L else 1024L
            }
            drawable = if (isTrue) {
                com.bumptech.glide.c_2.g(this.icon.context, R.drawable.drawable_btn_default_enabled)
            } else {
                com.bumptech.glide.c_2.g(this.icon.context, R.drawable.drawable_btn_default_disabled)
            }
        } else {
            isTrue = false
            drawable = null
        }

        val textFlags = flags2 and 48L
        val backgroundFlags = flags2 and 33L
        val color = if (backgroundFlags != 0L) {
            // limit is used directly as the background color int. The !! cannot fail because
            // noLimit is false here. A null limit falls back to melranex_background.
            if (noLimit) Y.n_2.k(this.rootLayout, R.color.melranex_background) else limit!!
        } else {
            0
        }
        val textColorFlags = flags2 and 36L
        val textColor = if (textColorFlags != 0L) {
            // count is used as the label color int. A null count falls back to melranex_gray_45.
            if (noCount) Y.n_2.k(this.label, R.color.melranex_gray_45) else count!!
        } else {
            0
        }
        val textSizeFlags = flags2 and 34L
        val textSize = if (textSizeFlags != 0L) {
            // Example: setRatio(1.5f) marks bit 2, so sizeDirty is 2 and the label gets 1.5sp. A
            // null ratio gives 12sp instead.
            if (noRatio) 12.0f else ratio!!
        } else {
            0.0f
        }

        if (flags2 and 40L != 0L) {
            this.icon.setImageDrawable(drawable)
            // isChecked is written only when it differs, so an equal value is not assigned again.
            if (this.checkBox.isChecked != isTrue) {
                this.checkBox.isChecked = isTrue
            }
        }
        if (flags2 and 32L != 0L) {
            this.animation.setAnimation(string)
            // callback is attached as the checkbox listener only on a full refresh, together with
            // the animation.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, callback)
        }
        if (textFlags != 0L) {
            Vb.J_2.r(this.label, text)
        }
        if (textColorFlags != 0L) {
            this.label.setTextColor(textColor)
        }
        if (textSizeFlags != 0L) {
            this.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
        if (backgroundFlags != 0L) {
            this.rootLayout.setBackground(ColorDrawable(color))
        }
    }

    /**
     * Returns true while any bit is pending, including the 32 that o leaves.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns rather than ORs, which drops other pending bits. Because 32 is in every mask, no
     * binding is skipped.
     */
    override fun o() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        u()
    }

    /**
     * Always returns false, so no observed field ever marks a bit here.
     */
    override fun s(localFieldId: Int, fieldId: Int, obj: Any?): Boolean = false

    /**
     * Unknown ids return false and change nothing; for example, 149 is not handled by this class.
     */
    override fun B(variableId: Int, value: Any?): Boolean {
        if (103 == variableId) {
            setLimit(value as Int?)
        } else if (130 == variableId) {
            setRatio(value as Float?)
        } else if (129 == variableId) {
            setCount(value as Int?)
        } else if (21 == variableId) {
            setEnabled(value as Boolean?)
        } else {
            if (128 != variableId) {
                return false
            }
            setText(value as String?)
        }
        return true
    }
}
