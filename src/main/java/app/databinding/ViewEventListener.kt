package app.databinding

import androidx.databinding.InverseBindingListener

/** TextFieldBinding2's inverse listeners: kind 0 takes the field's text, kind 1 its focus. */
class ViewEventListener(private val binding: ClearableEditModel, private val kind: Int) : InverseBindingListener {
    override fun onChange() {
        if (kind == 0) {
            binding.text = binding.inputField.text?.toString()
        } else {
            binding.focused = binding.inputField.hasFocus()
            binding.setFocused(binding.focused)
        }
    }
}
