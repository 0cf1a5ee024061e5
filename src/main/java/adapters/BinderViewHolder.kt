package adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Holds the binding of one [BinderAdapter] row. */
class BinderViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
