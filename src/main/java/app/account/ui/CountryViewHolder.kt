/*
 * Holds one country row's binding; its root becomes the item view.
 */
package app.account.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding3

class CountryViewHolder(val binding: ImageTextBinding3) : RecyclerView.ViewHolder(binding.root)
