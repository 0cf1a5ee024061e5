package app.account.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui3.AccountInteraction
import app.databinding.ItemImageTextBinding

class AccountViewHolder(
    val binding: ItemImageTextBinding,
    val interaction: AccountInteraction
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder; it reads the row's position at click time.
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) interaction.onAccountClick(position)
        }
    }

}
