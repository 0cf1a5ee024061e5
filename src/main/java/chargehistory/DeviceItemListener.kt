package chargehistory

import android.view.View

/** A click on a home charger row: [action] 0 opens the charger, 1 asks to reboot it. */
class DeviceItemListener(
    private val holder: AccountDeviceViewHolder,
    private val adapter: AccountDeviceListAdapter,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val charger = adapter.items?.getOrNull(holder.bindingAdapterPosition) ?: return
        if (action == 0) adapter.onDeviceClick?.invoke(charger) else adapter.onChargeToggle?.invoke(charger)
    }
}
