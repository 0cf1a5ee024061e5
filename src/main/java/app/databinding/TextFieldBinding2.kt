/*
 * Binds a text-input row (input layout with its edit field, clear button, icon, divider, helper
 * and error texts) to eleven nullable values, and redraws only what changed. Each setter, and B by
 * numeric variable id, stores its value, ORs one bit into dirtyFlags under the object's lock, then
 * calls e with that id and u. g takes and zeroes the flags in one locked step, snapshots the
 * fields, derives visibilities and colours, and writes only the views whose mask bits are set. Bit
 * 0x1000 is in every mask, so o, which init calls, forces a full pass that also attaches the
 * click, text and focus listeners.
 */
package app.databinding

import app.ui.helpers.setVisibleOrGone
import Y.n_2
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapters.TextBindingAdapters
import app.callback.BindingComponent
import app.callback.ClickListener
import app.callback.FocusHelper
import app.callback.ViewDataBindingHolder
import app.helpers.CommonHelpers
import app.ui2.FocusChangeDispatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Slots 1–7 of the bindings array are cast to the view types the superclass constructor takes, and
 * slot 0 becomes rootLayout, so a wrong type in any slot fails with ClassCastException at
 * construction.
 */
class TextFieldBinding2 private constructor(
    rootView: View,
    bindings: Array<Any?>
) : ClearableEditModel(null, rootView,
    bindings[5] as View,
    bindings[4] as AppCompatImageView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[1] as AppCompatImageView,
    bindings[2] as TextInputLayout,
    bindings[3] as TextInputEditText), ViewDataBindingHolder, BindingComponent {
    /**
     * mCallback22 and entityCallback share one listener class with ids 0 and 1. g hands
     * mCallback22 to the text watcher and entityCallback to the focus dispatcher.
     */
    val mCallback22 = ViewEventListener(this, 0)
    val entityCallback = ViewEventListener(this, 1)
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0x1–0x800 each mark one value
     * (0x200 is not set anywhere here), and 0x1000 marks everything. Higher bits exist only on the
     * local copy inside g. The -1 start is replaced by 0x1000 when init calls o.
     */
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout
    val textCallback: FocusHelper
    val mCallback25: ClickListener

    /**
     * Gets the array from n_2.q with the root and the count 8, which matches the indexes 0–7 read
     * by the primary constructor.
     */
    constructor(root: View) :
        this(root, n_2.q(root, 8, null, null))

    init {
        this.divider.setTag(null)
        this.clearButton.setTag(null)
        this.errorTextView.setTag(null)
        this.helperTextView.setTag(null)
        this.iconView.setTag(null)
        this.inputLayout.setTag(null)
        this.inputField.setTag(null)
        this.rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        this.z(rootView)
        // listeners
        textCallback = FocusHelper(this)
        // textCallback and mCallback25 are attached to views only when g runs with bit 0x1000 set.
        mCallback25 = ClickListener(this, 2)
        // Marks a full rebind, so the first g pass writes every view and installs the listeners.
        o()
    }

    /**
     * Returns true from construction until the first g pass, and after any setter, until the next
     * pass clears the flags.
     */
    override fun m(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces any pending bits with the full-rebind bit, then calls u.
     */
    override fun o() {
        synchronized(this) {
            dirtyFlags = 0x1000L
        }
        this.u()
    }

    /**
     * Returns false for every field id, so nothing reported through this path marks a rebind.
     */
    override fun s(localFieldId: Int,
                   fieldId: Int,
                   `object`: Any?): Boolean {
        return false
    }

    /**
     * Routes a value to the matching setter by its numeric id. Ids 56 (helper text) and 7
     * (background) are stored inline with the same sequence: flag, then e, then u. Returns false
     * only for unknown ids, and those leave dirtyFlags untouched. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun B(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (71 == variableId) {
            this.setInputType(variable as Int?)
        } else if (56 == variableId) {
            this.helperText = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0002L
            }
            this.e(56)
            this.u()
        } else if (59 == variableId) {
            this.setHint(variable as String?)
        } else if (46 == variableId) {
            this.setMarginStart(variable as Float?)
        } else if (126 == variableId) {
            this.setText(variable as String?)
        } else if (60 == variableId) {
            this.setIconDrawable(variable as Drawable?)
        } else if (7 == variableId) {
            this.backgroundDrawable = variable as Drawable?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0040L
            }
            this.e(7)
            this.u()
        } else if (45 == variableId) {
            this.setErrorText(variable as String?)
        } else if (68 == variableId) {
            this.setImeOptions(variable as Int?)
        } else if (67 == variableId) {
            // accepted, but not bound to any view here
            variable as Int?
        } else if (148 == variableId) {
            this.setVisible(variable as Boolean?)
        } else if (54 == variableId) {
            this.setFocused(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter follows this pattern with its own bit. It stores the field, ORs the bit under
     * the lock so two racing setters do not drop each other's bit, then calls e with the variable
     * id and u.
     */
    override fun setErrorText(errorText:String?) {
        this.errorText = errorText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        this.e(45)
        this.u()
    }

    override fun setMarginStart(marginStart:Float?) {
        this.marginStart = marginStart
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0008L
        }
        this.e(46)
        this.u()
    }

    override fun setFocused(focused:Boolean?) {
        this.focused = focused
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0800L
        }
        this.e(54)
        this.u()
    }

    override fun setHint(hint:String?) {
        this.hint = hint
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0004L
        }
        this.e(59)
        this.u()
    }

    override fun setIconDrawable(iconDrawable: Drawable?) {
        this.iconDrawable = iconDrawable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0020L
        }
        this.e(60)
        this.u()
    }

    override fun setImeOptions(imeOptions:Int?) {
        this.imeOptions = imeOptions
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0100L
        }
        this.e(68)
        this.u()
    }

    override fun setInputType(inputType:Int?) {
        this.inputType = inputType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0001L
        }
        this.e(71)
        this.u()
    }

    override fun setText(text:String?) {
        this.text = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0010L
        }
        this.e(126)
        this.u()
    }

    override fun setVisible(visible:Boolean?) {
        this.visible = visible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0400L
        }
        this.e(148)
        this.u()
    }

    /**
     * Clears the field's existing Editable in place and returns early when the field or its text
     * is null. The Int argument is not read.
     */
    override fun clearText(v:Int) {
        val view = this.inputField ?: return
        val text = view.text ?: return
        view.text?.clear()
    }

    /**
     * Passes the new text, the edit field, the error view and the input layout to
     * CommonHelpers.updateErrorState. dirtyFlags is not touched here.
     */
    override  fun onTextChanged(v:CharSequence?) {
        CommonHelpers.updateErrorState(v, this.inputField, this.errorTextView, this.inputLayout)
    }

    /**
     * Taking and zeroing the flags in one locked step means a setter running during this pass
     * leaves its bit for the next pass instead of losing it.
     */
    public override fun g() {
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // Fields are read after the flags are taken, so a value set mid-pass may be written now
        // and again on the next pass.
        val inputType = this.inputType
        val helperText = this.helperText
        val hint = this.hint
        val marginStart = this.marginStart
        val text = this.text
        val iconDrawable = this.iconDrawable
        val backgroundDrawable = this.backgroundDrawable
        val errorText = this.errorText
        val imeOptions = this.imeOptions
        val visible = this.visible
        val focused = this.focused

        // Each mask is the value's own bit plus 0x1000, sometimes plus the bits of values it
        // depends on. When a mask hits, a branch bit is ORed into the local copy, and later steps
        // test those bits to skip work. Example: after setInputType(null), dirty is 0x1, bit
        // 0x400000 is added, and inputTypeValue below becomes 33.
        val inputTypeDirty = dirty and 0x1001L
        var inputTypeIsNull = false
        if (inputTypeDirty != 0L) {
            inputTypeIsNull = inputType == null
            if (inputTypeDirty != 0L) {
                dirty = dirty or (if (inputTypeIsNull) 0x400000L else 0x200000L)
            }
        }
        // Helper display also depends on text (0x10). After setText alone, dirty 0x10 still hits
        // 0x1012 and the helper row is re-evaluated.
        val helperTextDirty = dirty and 0x1012L
        var hasHelperText = false
        if (helperTextDirty != 0L) {
            hasHelperText = helperText != null
            if (helperTextDirty != 0L) {
                dirty = dirty or (if (hasHelperText) 0x4000L else 0x2000L)
            }
        }
        val marginStartDirty = dirty and 0x1008L
        var marginStartIsNull = false
        if (marginStartDirty != 0L) {
            marginStartIsNull = marginStart == null
            if (marginStartDirty != 0L) {
                dirty = dirty or (if (marginStartIsNull) 0x100000L else 0x80000L)
            }
        }
        val textDirty = dirty and 0x1810L
        var hasText = false
        if (textDirty != 0L) {
            hasText = text != null
            if (textDirty != 0L) {
                dirty = dirty or (if (hasText) 0x10000000L else 0x8000000L)
            }
        }
        // True only when the icon bits are dirty and a drawable is set. A null drawable hides the
        // icon view.
        val iconVisible = (dirty and 0x1020L) != 0L && iconDrawable != null
        val errorTextDirty = dirty and 0x1880L
        var hasErrorText = false
        if (errorTextDirty != 0L) {
            hasErrorText = errorText != null
            if (errorTextDirty != 0L) {
                dirty = dirty or (if (hasErrorText) 0x1000000000L else 0x800000000L)
            }
        }
        // When the mask misses, the value stays 0, and the write below checks the same mask, so
        // that 0 is not applied.
        val imeOptionsValue = if ((dirty and 0x1100L) != 0L) n_2.v(imeOptions) else 0
        val visibleDirty = dirty and 0x1400L
        var visibleIsNull = false
        if (visibleDirty != 0L) {
            visibleIsNull = visible == null
            if (visibleDirty != 0L) {
                dirty = dirty or (if (visibleIsNull) 0x10000L else 0x8000L)
            }
        }
        // Focus drives the hint colour, divider scale and colour, and the clear button. Bits
        // 0x40000/0x20000 and 0x400000000/0x200000000 record which way focus went.
        val focusedDirty = dirty and 0x1800L
        var hintColor = 0
        var dividerScale = 0
        var isFocused = false
        if (focusedDirty != 0L) {
            isFocused = n_2.w(focused)
            if (focusedDirty != 0L) {
                dirty = dirty or (if (isFocused) 0x400040000L else 0x200020000L)
            }
            if ((dirty and 0x800000L) != 0L) {
                dirty = dirty or (if (isFocused) 0x40000000L else 0x20000000L)
            }
            // The divider is scaled to twice its height while focused and to its normal height
            // otherwise.
            dividerScale = if (isFocused) 2 else 1
            // colour resource ids for the hint while unfocused / focused
            hintColor = n_2.k(this.inputLayout, if (!isFocused) 2131100922 else 2131099676)
        }
        // A null visible counts as shown, so the row stays visible until false is set.
        val visibleValue = if ((dirty and 0x1400L) != 0L) {
            if (visibleIsNull) true else visible!!
        } else {
            false
        }
        var textNotEmpty = if ((dirty and 0x10000000L) != 0L) {
            !(text?.isEmpty() ?: false)
        } else {
            false
        }
        // A null marginStart uses 72.0f. The value goes with the context to d_2.k, and the result
        // is rounded when applied below.
        val marginStartPx = if ((dirty and 0x1008L) != 0L) {
            com.bumptech.glide.d_2.k(if (marginStartIsNull) 72.0f else marginStart!!, e.context)
        } else {
            0.0f
        }
        // A null inputType is applied as 33.
        val inputTypeValue = if ((dirty and 0x1001L) != 0L) {
            if (inputTypeIsNull) 33 else inputType!!
        } else {
            0
        }
        var errorNotEmpty = if ((dirty and 0x1000000000L) != 0L) {
            !(errorText?.isEmpty() ?: false)
        } else {
            false
        }
        var helperNotEmpty = if ((dirty and 0x4000L) != 0L) {
            !(helperText?.isEmpty() ?: false)
        } else {
            false
        }
        // The helper shows only if it is non-null, it is non-empty, and (through bit 0x100000000)
        // the text is non-empty. Example: helper "Tip" with text "" gives helperNotEmpty true but
        // textNotEmptyForHelper false, so the helper view is gone.
        val helperVisibleDirty = dirty and 0x1012L
        if (helperVisibleDirty != 0L) {
            if (!hasHelperText) {
                helperNotEmpty = false
            }
            if (helperVisibleDirty != 0L) {
                dirty = dirty or (if (helperNotEmpty) 0x100000000L else 0x80000000L)
            }
        } else {
            helperNotEmpty = false
        }
        // Bit 0x4000000 (text non-empty) is what later lets the clear button follow focus.
        val textNotEmptyDirty = dirty and 0x1810L
        if (textNotEmptyDirty != 0L) {
            if (!hasText) {
                textNotEmpty = false
            }
            if (textNotEmptyDirty != 0L) {
                dirty = dirty or (if (textNotEmpty) 0x4000000L else 0x2000000L)
            }
        } else {
            textNotEmpty = false
        }
        // Bit 0x1000000 means an error is shown. 0x800000 means none, which lets the divider take
        // its focus colour.
        val errorNotEmptyDirty = dirty and 0x1880L
        if (errorNotEmptyDirty != 0L) {
            if (!hasErrorText) {
                errorNotEmpty = false
            }
            if (errorNotEmptyDirty != 0L) {
                dirty = dirty or (if (errorNotEmpty) 0x1000000L else 0x800000L)
            }
        } else {
            errorNotEmpty = false
        }
        // the helper text is only shown while the field holds text
        val textNotEmptyForHelper = if ((dirty and 0x100000000L) != 0L) {
            !(text?.isEmpty() ?: true)
        } else {
            false
        }
        var clearVisible: Boolean
        var dividerColor: Int
        // Focus is read again because this block can run when 0x1800 missed. Example: after
        // setText("a") alone, focusedDirty is zero but bit 0x4000000 is set, so focus must be read
        // here for the clear button.
        if ((dirty and 0x4800000L) != 0L) {
            isFocused = n_2.w(focused)
            if ((dirty and 0x1800L) != 0L) {
                dirty = dirty or (if (isFocused) 0x400040000L else 0x200020000L)
            }
            if ((dirty and 0x800000L) != 0L) {
                dirty = dirty or (if (isFocused) 0x40000000L else 0x20000000L)
            }
            clearVisible = if ((dirty and 0x4000000L) != 0L) isFocused else false
            dividerColor = if ((dirty and 0x800000L) != 0L) {
                n_2.k(divider, if (isFocused) 2131099676 else 2131100988)
            } else {
                0
            }
        } else {
            clearVisible = false
            dividerColor = 0
        }
        // The error override runs last. With error "Bad" and focus on, the focus colour is skipped
        // (0x800000 unset) and the divider takes the error colour.
        val dividerDirty = dirty and 0x1880L
        if (dividerDirty != 0L) {
            // an error text overrides the divider colour
            if (errorNotEmpty) {
                dividerColor = n_2.k(divider, 2131101016)
            }
        } else {
            dividerColor = 0
        }
        // The clear button shows only when the text is non-empty and focus is on. Text "a" while
        // unfocused hides it.
        val clearButtonDirty = dirty and 0x1810L
        if (clearButtonDirty == 0L || !textNotEmpty) {
            clearVisible = false
        }
        val helperTextViewDirty = dirty and 0x1012L
        val helperVisible = if (helperTextViewDirty != 0L && helperNotEmpty) textNotEmptyForHelper else false

        if (dividerDirty != 0L) {
            divider.background = ColorDrawable(dividerColor)
        }
        // The scale write also needs n_2.n >= 11. The hint colour is set as the layout's default
        // hint colour.
        if ((dirty and 0x1800L) != 0L) {
            if (n_2.n >= 11) {
                divider.scaleY = dividerScale.toFloat()
            }
            val layout = this.inputLayout
            layout.setDefaultHintTextColor(ColorStateList.valueOf(hintColor))
            val field: View = this.inputField
            // Focus is only requested, when focused is true and the field lacks it. Setting false
            // does not clear focus here.
            if (isFocused && isFocused != field.hasFocus()) {
                field.requestFocus()
            }
        }
        // Listeners are attached only on a full rebind. Passes after ordinary setters leave them
        // in place.
        if ((dirty and 0x1000L) != 0L) {
            this.clearButton.setOnClickListener(mCallback25)
            TextBindingAdapters.setTextWatcher(this.inputField, textCallback, mCallback22)
            val field: View = this.inputField
            field.onFocusChangeListener = FocusChangeDispatcher(entityCallback)
        }
        if (clearButtonDirty != 0L) {
            this.clearButton.setVisibleOrGone(clearVisible)
        }
        if ((dirty and 0x1008L) != 0L) {
            val view: View = this.errorTextView
            val round = Math.round(marginStartPx)
            val layoutParams = view.layoutParams
            val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            params?.marginStart = round
            view.layoutParams = params
        }
        // Runs only for an error change or a full rebind. The view is gone for an empty string as
        // well as for null.
        if ((dirty and 0x1080L) != 0L) {
            TextBindingAdapters.setText(this.errorTextView, errorText)
            this.errorTextView.setVisibleOrGone(errorNotEmpty)
        }
        if ((dirty and 0x1002L) != 0L) {
            TextBindingAdapters.setText(this.helperTextView, helperText)
        }
        if (helperTextViewDirty != 0L) {
            this.helperTextView.setVisibleOrGone(helperVisible)
        }
        if ((dirty and 0x1020L) != 0L) {
            this.iconView.setImageDrawable(iconDrawable)
            this.iconView.setVisibleOrGone(iconVisible)
        }
        if ((dirty and 0x1004L) != 0L) {
            this.inputLayout.hint = hint
        }
        // Both the imeOptions and inputType writes also require n_2.n >= 3.
        if ((dirty and 0x1100L) != 0L && n_2.n >= 3) {
            this.inputField.imeOptions = imeOptionsValue
        }
        if ((dirty and 0x1001L) != 0L && n_2.n >= 3) {
            this.inputField.inputType = inputTypeValue
        }
        if ((dirty and 0x1010L) != 0L) {
            TextBindingAdapters.setText(this.inputField, text)
        }
        // A null backgroundDrawable removes the root layout's background.
        if ((dirty and 0x1040L) != 0L) {
            rootLayout.background = backgroundDrawable
        }
        // Shows or hides the whole row. A null visible was mapped to shown above.
        if ((dirty and 0x1400L) != 0L) {
            rootLayout.setVisibleOrGone(visibleValue)
        }
    }
}
