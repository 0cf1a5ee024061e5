package app.callback

import android.widget.CompoundButton

/** A binding that takes its switch's checked changes. */
interface SwitchCheckedCallback {
    fun onSwitchChecked(checked: Boolean)
}

/** A switch's checked-change listener that hands the new state to the binding. */
class SwitchCheckedListener(private val callback: SwitchCheckedCallback) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) = callback.onSwitchChecked(checked)
}
