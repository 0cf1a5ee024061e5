package app.databinding

import androidx.databinding.InverseBindingListener

/**
 * The filter row's switch change written back to the row's checked variable (its two-way binding), which
 * tells the screen's binding through property 29.
 */
class Listener7(private val binding: SettingsRowBindingImpl, private val sourceId: Int) : InverseBindingListener {
    override fun onChange() = binding.setChecked(binding.toggleSwitch.isChecked)
}
