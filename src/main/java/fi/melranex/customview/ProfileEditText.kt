/*
 * Builds a form field from an inflated layout: an EditText with a floating hint label, a clear
 * icon, an optional password toggle, an expandable error text and two underline views, idle and
 * focus. Text, focus and clear events all end in two companion helpers, animateHintSize and
 * updateClearIcon. These decide from the text and focus whether the label floats and whether the
 * clear icon shows. currentTextSize is the state they share: the first setText sets it directly,
 * later changes animate toward it, and a change whose target already matches does nothing. The
 * running animators are kept in fields so a newer one cancels the older and clearAnimation can
 * stop them.
 */
package fi.melranex.customview

import androidx.databinding.adapters.TextViewBindingAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener as Callback
import com.bumptech.glide.d_2
import com.google.android.material.timepicker.e_2
import app.ui2.FieldTextWatcher
import app.ui2.FocusChangeDispatcher
import app.ui2.PasswordToggleListener
import app.ui2.ProfileEditTextAnimatorListener
import app.ui2.TextInputFilter
import fi.melranex.R
import easing.Interpolator as LineInterpolator
import net.cachapa.expandablelayout.ExpandableLayout
import app.ui.helpers.setThemeTextColor as setTextColorFromRes
import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.setVisibleOrInvisible

/**
 * The view is its own EditText's focus listener from init; setOnFocusChangeListener replaces that
 * with a FocusChangeDispatcher built from this view and the caller's listener.
 */
class ProfileEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), View.OnFocusChangeListener {
    private val clearIcon: ImageView
    val editText: EditText
    private val idleLine: View
    private val errorText: TextView
    private val errorLayout: ExpandableLayout
    private val focusLine: View
    internal val hintLabel: TextView
    /**
     * True until the first setText, which places the label without animation; every later call
     * animates.
     */
    private var initialText = true
    var marginAnimator: Animator? = null
    var textSizeAnimator: Animator? = null
    /**
     * Target of the label's top-margin animation: 21 while the label rests inside the field, 12
     * while it floats. It starts at 0, so the first animateHintSize never returns early.
     */
    private var currentTextSize = 0f
    var lineAnimation: Animator? = null
    /**
     * Exists only when the integer attribute at index 4 is set; onMeasure rewrites its value from
     * the measured width.
     */
    private var lengthFilter: TextInputFilter? = null
    /**
     * A password field never shows the clear icon, whatever its text and focus.
     */
    private var isPassword = false

    @SuppressLint("RestrictedApi")
    fun getText(): String? {
        return TextViewBindingAdapter.getTextString(editText)
    }

    fun bindAttrChange(attrChange: Callback) {
        // Passes attrChange as the inverse-binding listener with no before, on or after callbacks,
        // so two-way binding is told of each text change.
        TextViewBindingAdapter.setTextWatcher(editText, null, null, null, attrChange)
    }

    @SuppressLint("RestrictedApi")
    fun setText(value: String?) {
        TextViewBindingAdapter.setText(editText, value)
        if (initialText) {
            val isEmpty = value.isNullOrEmpty()
            // Example: an empty value gives margin 21 and label size 16, the resting position; a
            // non-empty value gives 12 and 12, the floating position.
            val hintSize = if (isEmpty) 21.0f else 12.0f
            val hintPadding = d_2.k(hintSize, hintLabel.context).toInt()
            (hintLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(params.leftMargin, hintPadding, params.rightMargin, params.bottomMargin)
                // Reassigning layoutParams requests a new layout, so the changed top margin takes
                // effect.
                hintLabel.layoutParams = params
            }

            // Recording the jump makes a later animateHintSize toward the same state a no-op.
            currentTextSize = hintSize
            hintLabel.setTextSize(if (isEmpty) 16.0f else 12.0f)
        } else {
            // Later calls animate from the new value and the EditText's current focus.
            animateHintSize(this, value)
        }
        updateClearIcon(this, value)
        // Cleared after either branch, so only the very first call skips the animation, even when
        // that call passes null.
        initialText = false
    }

    fun setHint(hint: CharSequence?) {
        hintLabel.text = hint
    }

    fun setError(error: CharSequence?) {
        // Returning on equal text keeps a repeated error from replaying the expand and line
        // animations.
        if (errorText.text == error) {
            return
        }

        errorText.text = error
        // A null or blank error collapses the container; either way the change is animated.
        errorLayout.setExpanded(!error.isNullOrBlank(), true)
        // This animates the idle line and leaves idleLine visible. onFocusChange animates the
        // focus line only while no error text is set.
        animateLine(!error.isNullOrBlank(), false)
    }

    init {
        // Inflated with this view as parent, so each lookup below searches this view's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_profile_edittext, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Each required child is looked up with d_2.l. A null result throws with the resource
        // name, so a layout without that ID fails at construction.
        clearIcon = d_2.l(this, R.id.clearIcon) ?: throw missingView(R.id.clearIcon)
        editText = d_2.l(this, R.id.layoutEditText) ?: throw missingView(R.id.layoutEditText)
        idleLine = d_2.l(this, R.id.layoutIdleLine) ?: throw missingView(R.id.layoutIdleLine)
        errorText = d_2.l(this, R.id.layoutError) ?: throw missingView(R.id.layoutError)
        errorLayout = d_2.l(this, R.id.layoutErrorContainer) ?: throw missingView(R.id.layoutErrorContainer)
        focusLine = d_2.l(this, R.id.layoutFocusLine) ?: throw missingView(R.id.layoutFocusLine)
        val passwordSwitch: TextView = d_2.l(this, R.id.passwordSwitch) ?: throw missingView(R.id.passwordSwitch)
        hintLabel = d_2.l(this, R.id.layoutFloatingLabel) ?: throw missingView(R.id.layoutFloatingLabel)
        val passwordIcon: AppCompatImageView =
            d_2.l(this, R.id.passwordIcon) ?: throw missingView(R.id.passwordIcon)
        val container: ConstraintLayout = d_2.l(this, R.id.layoutContainer) ?: throw missingView(R.id.layoutContainer)
        // Attributes are read only for views built from XML. A view built in code gets no white
        // background, no filters and no password mode.
        attrs?.let {

            val array =
                context.obtainStyledAttributes(attrs, R.styleable.ProfileEditText, 0, 0)
            try {
                array.getString(1)?.let { hint ->
                    setHint(hint)
                }
                array.getString(0)?.let { error ->
                    setError(error)
                }
                // The container turns white unless the boolean at index 6 is true.
                if (!array.getBoolean(6, false)) {
                    container.setBackgroundColor(Color.WHITE)
                }
                // The boolean at index 5 caps input at 60 characters. A later filter assignment
                // from index 4 replaces this array, while index 3 adds to it.
                if (array.getBoolean(5, false)) {
                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
                }
                // Password mode sets a password input type and a masking transformation; the
                // password icon is shown only in this mode.
                isPassword = array.getBoolean(7, false)
                passwordIcon.visibility = if (isPassword) View.VISIBLE else View.GONE
                if (isPassword) {
                    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    editText.transformationMethod = PasswordTransformationMethod()
                }

                // UNSET as the default tells a missing integer attribute apart from a set one.
                array.getInteger(4, UNSET).takeIf {
                    it != UNSET
                }?.let {
                    lengthFilter = TextInputFilter(it, 0)
                    // Replaces any filters set above, including the 60-character cap.
                    editText.filters = arrayOf<InputFilter>(lengthFilter!!, e_2(it))
                }
                array.getInteger(2, 0)
                // Appended to whatever filters already exist, so this limit combines with those
                // from indices 4 and 5.
                array.getInteger(3, UNSET).takeIf {
                    it != UNSET
                }?.let {
                    editText.apply {
                        filters = filters.plus(
                            arrayOf<InputFilter>(InputFilter.LengthFilter(it))
                        )
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even when a setter throws.
                array.recycle()
            }
        }
        editText.onFocusChangeListener = this
        editText.addTextChangedListener(FieldTextWatcher(this, 0))
        // Clearing goes through setText, so the label animates and the icon hides like any other
        // edit.
        clearIcon.setOnClickListener { setText(null) }

        // One toggle for the word and the picture, so that a tap on either flips the state that both show.
        PasswordToggleListener(editText, passwordSwitch, passwordIcon).let { toggle ->
            passwordSwitch.setOnClickListener(toggle)
            passwordIcon.setOnClickListener(toggle)
        }
    }

    override fun clearAnimation() {
        // Cancels the line, margin and text-size animators; the safe call skips slots that were
        // never started.
        kotlin.collections.c_2.g0(arrayOf(lineAnimation, marginAnimator, textSizeAnimator))
            .forEach { animator -> animator?.cancel() }
        super.clearAnimation()
    }

    fun animateLine(isOpen: Boolean, skipFocusCheck: Boolean) {
        // With skipFocusCheck the focus line animates and the idle line hides. Otherwise the idle
        // line animates and the focus line stays visible only while this view or its EditText has
        // focus.
        val actualLine = if (skipFocusCheck)
            focusLine else idleLine
        actualLine.visibility = View.VISIBLE
        if (skipFocusCheck) {
            idleLine.visibility = View.INVISIBLE
        } else {
            focusLine.setVisibleOrInvisible(hasFocus() || editText.hasFocus())
        }

        // Opening grows scaleX from 0 to 1 over 400 ms; closing shrinks it from 1 to 0.
        val fromX = if (isOpen) 0.0f else 1f
        val toX = if (isOpen) 1f else 0f
        ObjectAnimator.ofFloat(actualLine, "scaleX", fromX, toX).also {
            it.interpolator = LineInterpolator()
            it.duration = 400
        }.also {
            // Only one line animation runs at a time: the previous one is cancelled even if it was
            // on the other line.
            lineAnimation?.cancel()
            lineAnimation = it
            it.start()
        }
    }

    fun setSelection(start: Int?) {
        // A null start leaves the cursor where it is.
        if (start != null) {
            editText.setSelection(start)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // While an error is shown the idle line carries the error state, so focus changes do not
        // animate the focus line.
        if (errorText.text.isNullOrBlank()) {
            animateLine(hasFocus, true)
        }

        // Losing focus sets the focus line GONE right after its shrink animation has started.
        if (!hasFocus) {
            focusLine.visibility = View.GONE
        }
        // Passes only the focus; the text defaults to the EditText's current content.
        animateHintSize(this, hasFocus = hasFocus)
        updateClearIcon(this, hasFocus = hasFocus)
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner EditText is enabled or disabled. Both colors switch to mid_salt when
        // disabled, and to black text with a mid_volta_green label when enabled.
        editText.isEnabled = enabled
        val textColor = if (enabled) R.color.black else R.color.mid_salt
        val hintColor = if (enabled) R.color.mid_volta_green else R.color.mid_salt
        editText.setTextColorFromRes(textColor)
        hintLabel.setTextColorFromRes(hintColor)
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = FocusChangeDispatcher(0, this, listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Grows a string of "a" one character at a time until its drawn width reaches the
        // EditText's measured width, and stores that length. Example: at 10 px per "a" and a 95 px
        // field, the loop stops at 10 characters (100 >= 95). A width of 0 stores null.
        lengthFilter?.let { filter ->
            // Number of characters that fit into the measured width of the field
            filter.value = if (editText.measuredWidth != 0) {
                var sample = "a"
                while (!(editText.measuredWidth <= editText.paint.measureText(sample))) {
                    sample += "a"
                }
                sample.length
            } else {
                null
            }
        }
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setLineColor(colorInt: Int) {
        focusLine.setBackgroundColor(colorInt)
    }

    companion object {
        /**
         * Sentinel for integer attributes that are absent from XML.
         */
        private const val UNSET = -1
        const val DEFAULT_MODE = 0

        /**
         * Re-checks the field after an edit: the label and the clear icon follow [text]. Mode 2, as
         * the text watcher passes, reads the focus from the field in place of [hasFocus].
         */
        @JvmStatic
        fun onTextChanged(editView: ProfileEditText, text: String?, hasFocus: Boolean, mode: Int) {
            val focused = if (mode == 2) editView.editText.hasFocus() else hasFocus
            animateHintSize(editView, text, focused)
            updateClearIcon(editView, text, focused)
        }

        private fun updateClearIcon(
            editView: ProfileEditText,
            text: CharSequence? = editView.editText.text,
            hasFocus: Boolean = editView.editText.hasFocus()
        ) {
            with(editView) {
                // The icon shows only with focus, non-blank text and a non-password field. A null
                // text makes the comparison false, so the icon is GONE.
                clearIcon.setVisibleOrGone(hasFocus && text?.isNullOrBlank() == false && !isPassword)
            }
        }

        private fun animateHintSize(
            editView: ProfileEditText,
            text: CharSequence? = editView.editText.text,
            hasFocus: Boolean = editView.editText.hasFocus()
        ) {
            with(editView) {
                // The label floats when there is text or focus. Example: an empty field gaining
                // focus animates margin 21→12 and size 16→12; losing focus while still empty
                // reverses both.
                val isFloating = !text.isNullOrEmpty() || hasFocus
                val initialTextSize = if (isFloating) 21.0f else 12.0f
                val targetTextSize = if (isFloating) 12.0f else 21.0f

                // The target is already reached, so no animation starts and running ones continue.
                if (currentTextSize == targetTextSize) {
                    return
                }

                currentTextSize = targetTextSize
                ValueAnimator.ofFloat(initialTextSize, targetTextSize)
                    .apply {
                        duration = 200L
                        // The 21/12 animator is kept as marginAnimator and the 16/12 one as
                        // textSizeAnimator, matching the margin and size that setText applies
                        // directly. Their listeners get mode 0 and 1.
                        addUpdateListener(ProfileEditTextAnimatorListener(editView, 0))
                    }.also {
                        ValueAnimator.ofFloat(
                            if (isFloating) 16.0f else 12.0f,
                            if (isFloating) 12.0f else 16.0f
                        ).apply {
                            duration = 200L
                            addUpdateListener(ProfileEditTextAnimatorListener(editView, 1))
                        }
                            .also { hintUpdate ->
                                marginAnimator?.cancel()
                                textSizeAnimator?.cancel()
                                marginAnimator = it
                                textSizeAnimator = hintUpdate
                                it.start()
                                hintUpdate.start()
                            }
                    }
            }

        }
    }
}
