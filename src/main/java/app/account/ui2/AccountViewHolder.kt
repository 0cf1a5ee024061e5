package app.account.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui3.AccountInteraction
import app.databinding.ItemImageTextBinding

class AccountViewHolder(
    val binding: ItemImageTextBinding,
    val interaction: AccountInteraction
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder; it reads the bound item at click time. A missing or non-account
        // item is ignored.
        binding.root.setOnClickListener {
            binding.getUiItem()?.let { item ->
                if (item is AccountUiModel) interaction.selectLogin(item)
            }
        }
    }

}
