/*
 * Shows AccountUiModel rows in a RecyclerView. ListAdapter diffs submitted lists with
 * AccountDiffCallback in mode 0, so rows are matched by name and redrawn when any constructor
 * property changes. Each row is inflated through data binding from the authentication account
 * layout. It is given the adapter's single interaction, which AccountViewHolder calls with the row
 * position on click.
 */
package app.account.ui2

import fi.melranex.R
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.helpers.setTextColorFromRes
import app.ui3.AccountInteraction
import app.databinding.ItemImageTextBinding
import fi.melranex.refactor.authentication.AuthenticationSelectAccountClickListener

class AccountListAdapter(listener: AuthenticationSelectAccountClickListener) :
    ListAdapter<Any, AccountViewHolder> (AccountDiffCallback(0)) {

    /**
     * Every holder shares this one listener instance.
     */
    val interaction: AccountInteraction = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(
            DataBindingUtil.inflate<ItemImageTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_authentication_account,
                parent,
                false,
                null
            ), interaction
        )
    }

    /**
     * Items are cast to AccountUiModel, so submitting any other type throws ClassCastException
     * here.
     */
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        (getItem(position) as AccountUiModel).also { item ->
            with(holder.binding) {
                textView.text = item.name
                // textColor is the same fixed color resource for every AccountUiModel.
                textView.setTextColorFromRes(item.textColor)

                imageView.setImageResource(  item.accountIconDrawable )
                // arrowTintColor is a color resource id, resolved against the image view's context
                // before tinting.
                ImageViewCompat.setImageTintList(
                    imageView,
                    ColorStateList.valueOf(ContextCompat.getColor(imageView.context, item.arrowTintColor))
                )

                // backgroundColor is also a resource id, resolved with no theme.
                // pressedBackgroundColor is not used in binding.
                root.setBackgroundColor(
                    root.resources.getColor(item.backgroundColor, null)
                )
            }
        }
    }


}
