package app.databinding

import androidx.databinding.InverseBindingListener

/** TextFieldBinding2's inverse listeners: kind 0 takes the field's text, kind 1 its focus. */
class ViewEventListener(private val binding: ClearableEditModel, private val kind: Int) : InverseBindingListener {
    override fun onChange() {
        if (kind == 0) {
            // Through the setter, as for focus below, so the helper text and clear button follow what she types.
            binding.setText(binding.inputField.text?.toString())
        } else {
            binding.focused = binding.inputField.hasFocus()
            binding.setFocused(binding.focused)
        }
    }
}
