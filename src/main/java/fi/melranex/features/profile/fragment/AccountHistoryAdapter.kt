/*
 * Shows account history in a RecyclerView from one mixed list of day headers and charges. Each
 * entry is bound through data binding to the layout its type selects. Rows appear only while state
 * is Ready. Callers fill items and set state, and since neither does so itself, they must then
 * notify the adapter. A charge becomes a displayable at bind time, with its price, energy and
 * start time formatted.
 */
package fi.melranex.features.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailCardBinding
import app.databinding.LabelPairBindingImpl
import chargehistory.ChargeHistoryListItem
import chargehistory.ChargeHistoryListItemDisplayable
import chargehistory.DataFlowDelegate
import chargehistory.DateEventListItem
import chargehistory.DateListItemDisplayable
import fi.melranex.R
import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment.States
import java.text.DateFormat
import util.DateUtils

/**
 * The account history list: each DateEventListItem a day's header, each ChargeHistoryListItem a
 * charge, shown while [state] is Ready. Prices without a currency take the signed-in user's
 * ([dataFlowDelegate]; AccountHistoryAdapterFactory, SwitchLambda).
 */
class AccountHistoryAdapter(val dataFlowDelegate: DataFlowDelegate) : RecyclerView.Adapter<AccountHistoryAdapter.Row>() {
    /**
     * Any state other than Ready hides every row by reporting zero items, but leaves items as they
     * are.
     */
    var state = States.Loading

    /**
     * An entry of any other type gets the general layout and is left unbound.
     */
    val items = mutableListOf<Any>()

    class Row(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = if (state == States.Ready) items.size else 0

    /**
     * The layout resource ID doubles as the view type, so onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is DateEventListItem) R.layout.profile_account_history_list_item_date
        else R.layout.profile_account_history_list_item_general

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        // The casts depend on that view type. A header row must have inflated to
        // LabelPairBindingImpl and a charge row to DetailCardBinding, or a ClassCastException
        // follows.
        when (val item = items[position]) {
            is DateEventListItem -> (holder.binding as LabelPairBindingImpl)
                .setViewState(DateListItemDisplayable(false, DateFormat.getDateInstance().format(item.date)))
            is ChargeHistoryListItem -> (holder.binding as DetailCardBinding).setModel(display(item))
        }
        // Binds at once rather than on the next frame, so a recycled row never briefly shows its
        // previous item.
        holder.binding.executePendingBindings()
    }

    private fun display(item: ChargeHistoryListItem) = item.chargeHistory.let { charge ->
        val home = charge.station?.homeStation == true
        // The currency falls back to the user's, then to an empty string, which the trim removes
        // from the price text. For example, a price of 12.5 with no currency gives "12.50".
        val currency = charge.currency ?: dataFlowDelegate.state.value?.currency ?: ""
        // A missing price shows an ellipsis. Energy is wattHour divided by 1000, so 12345.0 gives
        // "12.3 kWh" and null gives "0.0 kWh", with the decimal mark of the default locale.
        ChargeHistoryListItemDisplayable(
            isLoading = false,
            stationName = charge.station?.name,
            stationAddress = charge.station?.identity ?: "",
            stationHomeStation = home,
            isHomeIconVisible = home,
            priceOrAwaitingMessage = charge.price?.let { "%.2f %s".format(it, currency).trim() } ?: "…",
            time = DateFormat.getTimeInstance(DateFormat.SHORT).format(DateUtils.parseDate(charge.startTime)),
            power = "%.1f kWh".format((charge.wattHour ?: 0.0) / 1000),
            labelBackground = 0,
            odometerValue = null,
            labelText = charge.provider ?: "",
            labelIcon = null,
            isCdrReceived = charge.cdrReceivedAt != null,
        )
    }
}
