package chargehistory

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InputFieldsBinding

/** One home charger row of [AccountDeviceListAdapter]. */
class AccountDeviceViewHolder(val binding: InputFieldsBinding) : RecyclerView.ViewHolder(binding.root)
