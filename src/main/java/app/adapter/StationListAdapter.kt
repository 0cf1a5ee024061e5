/*
 * Drives a RecyclerView that shows either five loading placeholders or one row per station plus an
 * optional trailing footer. getItemCount, getItemViewType and getItemId all check showPlaceholders
 * first, then treat position == stations.size as the footer slot. onCreateViewHolder picks a
 * layout by view type and wires click handlers that look up the station when tapped.
 * onBindViewHolder fills station rows and numbers the placeholder rows. Callers change stations or
 * the flags, then call requestUpdate to rebind.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IntegerStatusBinding
import app.databinding.StationInfoBinding
import app.flow.transform.MinStationDisplayable
import fi.melranex.R
import fi.melranex.features.alravia.stationdetails.adapter.OpenNavigationAction
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.coroutines.launch

/**
 * Adapter that lists stations, shows placeholder rows while loading and an optional footer row.
 */
open class StationListAdapter(
    val navigate: NavigationViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each entry pairs the raw response, used for ids, clicks and navigation, with the displayable
     * form that is bound into the row.
     */
    var stations = emptyList<Pair<StationResponse, MinStationDisplayable>>()

    var showPlaceholders : Boolean = true
    var showFooter : Boolean = false

    var onStationClick : ((StationResponse) -> Unit)? = null

    final override fun getItemCount(): Int {
        return when {
            // Placeholder mode ignores both stations and the footer flag. Otherwise, for example,
            // three stations with showFooter true give four rows, and the last one is the footer.
            showPlaceholders -> 5
            else -> stations.size + if (showFooter) 1 else 0
        }
    }

    /** Binds the rows again (the map's info-dialog flags ask it on each change). */
    fun requestUpdate() = notifyDataSetChanged()

    final override fun getItemId(position: Int): Long {
        return when (position) {
            // The footer slot has no stable id. Station rows use the station's id, and placeholder
            // rows get none.
            stations.size -> RecyclerView.NO_ID
            else -> if (showPlaceholders) RecyclerView.NO_ID else stations[position].first.stationId.toLong()
        }
    }

    final override fun getItemViewType(position: Int): Int {
        return when {
            showPlaceholders -> 3
            position == stations.size -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val data = stations[position].second
                holder.header.setStation(data)
                holder.header.executePendingBindings()
            }
            is ItemViewHolder -> {
                // Each placeholder row receives its own position as the count.
                holder.item.setCount(position)
                holder.item.executePendingBindings()
            }
        }
    }
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            2 -> {
                val itemView = inflater.inflate(R.layout.loading_cell, parent, false)
                PlainViewHolder(itemView)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<StationInfoBinding>(inflater, R.layout.list_item_location, parent, false)
                HeaderViewHolder(binding).apply {
                    binding.distanceText.setOnClickListener {
                        // The position is read at tap time rather than captured at creation,
                        // because the holder is reused for other stations. NO_POSITION means the
                        // row has no current adapter item, so the tap is dropped.
                        val position = bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        val station = stations[position].first
                        navigate.viewModelScope.launch(block = OpenNavigationAction(this@StationListAdapter, station.latitude, station.longitude))
                    }
                    binding.root.setOnClickListener {
                        val position = bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        onStationClick?.invoke(stations[position].first)
                    }
                }
            }
            3 -> {
                val binding = DataBindingUtil.inflate<IntegerStatusBinding>(inflater, R.layout.list_item_location_loading, parent, false)
                return ItemViewHolder(binding)
            } else -> throw RuntimeException("viewType is not defined")

        }
    }
}
