/*
 * Runs one deferred update against a TextFieldBinding, chosen by the integer given at
 * construction: it either copies the input field's current text into the binding or stores whether
 * that field currently has focus.
 */
package app.databinding

import app.databinding.TextBinding
import app.util.Callback

class BindingUpdater(binding: TextFieldBinding, i: Int) : Callback {
    @JvmField
    val kind: Int
    @JvmField
    val binding: TextFieldBinding

    init {
        this.kind = i
        this.binding = binding
    }

    // Kind 0 pushes the edited text back, any other kind the focus state
    override fun run() {
        when (this.kind) {
            0 -> {
                this.binding.setText(TextBinding.getTextString(this.binding.inputEditText))
                return
            }
            else -> {
                val edittext = this.binding.inputEditText
                this.binding.setEnabledFlag(edittext.hasFocus())
                return
            }
        }
    }
}
