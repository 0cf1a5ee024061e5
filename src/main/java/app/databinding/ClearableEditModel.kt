package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The clearable text field (clearable_edit_text_with_icon) as TextFieldBinding2 names it: the
 * SettingsItemBinding that the including layouts hold, with the field's own variables.
 */
abstract class ClearableEditModel(
    component: Any?,
    root: View,
    divider: View,
    clearButton: AppCompatImageView,
    errorTextView: TextView,
    helperTextView: TextView,
    iconView: AppCompatImageView,
    inputLayout: TextInputLayout,
    inputField: TextInputEditText,
) : SettingsItemBinding(component, root, divider, clearButton, errorTextView, helperTextView, iconView, inputLayout, inputField) {
    val clearButton: AppCompatImageView get() = leadingIcon
    val errorTextView: TextView get() = subtitleText
    val helperTextView: TextView get() = valueText
    val iconView: AppCompatImageView get() = trailingIconView

    @JvmField var text: String? = null
    @JvmField var marginStart: Float? = null
    @JvmField var focused: Boolean? = null
    @JvmField var visible: Boolean? = null
    @JvmField var imeOptions: Int? = null
    @JvmField var backgroundDrawable: Drawable? = null

    abstract fun setErrorText(errorText: String?)
    abstract fun setMarginStart(marginStart: Float?)
    abstract fun setFocused(focused: Boolean?)
    abstract fun setImeOptions(imeOptions: Int?)
    abstract fun setText(text: String?)
    abstract fun setVisible(visible: Boolean?)

    /** The field's title is the text that it holds. */
    override fun setTitle(title: String?) {
        this.title = title
        setText(title)
    }

    override fun setHelperText(helperText: String?) {
        B(56, helperText)
    }

    /**
     * The including layouts hand the field's input type under this name (2 a number, 32 an e-mail address, 4096
     * sentences): it is the field's inputType variable (71), as TextFieldBinding2 holds no length.
     */
    override fun setMaxLength(maxLength: Int?) {
        this.maxLength = maxLength
        B(71, maxLength)
    }

    /** Required is whether the field shows, as the first commit's FullItemBindingImpl reads it: the receipt's odometer and e-mail fields follow their settings. */
    override fun setRequired(required: Boolean?) {
        this.required = required
        setVisible(required)
    }

    override fun setAlpha(alpha: Float?) {
        this.alpha = alpha
    }

    /** A field that is not enabled can't be typed into: the signed-in forgotten-password form sends her stored address. */
    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        inputField.isEnabled = enabled != false
    }
}
