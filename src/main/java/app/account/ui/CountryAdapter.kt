/*
 * Shows Country items in a RecyclerView, each row a flag image with the uppercased localized name,
 * and the diff callback passed in decides how list updates are matched. A caller sets onItemClick
 * to receive the Country of the row that was tapped.
 */
package app.account.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.helpers.CountryFlags

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2

import fi.melranex.R
import app.databinding.ImageTextBinding3

import Y.d_2

import java.util.Locale

class CountryAdapter(diffCallback: v_2<Country>) : ListAdapter<Country, CountryViewHolder>(diffCallback) {
    var onItemClick: ((Country) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(
            d_2.b<ImageTextBinding3>(
                LayoutInflater.from(parent.context),
                R.layout.list_country,
                parent,
                false
            )!!
        ).apply {
            binding.root.setOnClickListener {
                // The position is read at click time rather than captured at bind time, so a row
                // moved by a list update still reports its current item. NO_POSITION, for example
                // while a row is being removed, drops the tap.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(getItem(position))
            }
        }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The flag is looked up by countryName, not by key.
        binding.icon.setImageDrawable(CountryFlags.getFlagDrawable(binding.root.context, item.countryName))
        // Locale.ROOT keeps the uppercasing independent of the device language, so an "i" never
        // becomes a dotted capital under a Turkish locale.
        binding.label.setText(item.localizedName.uppercase(Locale.ROOT))
        binding.h()
    }
}
