/*
 * Rows are inflated through data binding; each bind hands the row its invoice and ties the pay
 * button to that invoice's id on the view model.
 */
package invoicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSummaryBinding
import fi.melranex.R
import fi.melranex.features.invoice.fragment.InvoiceListViewModel
import invoice.InvoiceDisplayable

/** The invoice list's rows (list_invoice): date, amount and state of each invoice; a row's button pays it. */
class InvoiceListAdapter(private val viewModel: InvoiceListViewModel) : RecyclerView.Adapter<InvoiceListAdapter.Row>() {

    /**
     * Setting this calls no notify method, so the list redraws only when its caller signals the
     * change.
     */
    var items: List<InvoiceDisplayable> = emptyList()

    class Row(val binding: ItemSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_invoice, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(row: Row, position: Int) {
        val item = items[position]
        row.binding.setSubmitViewModel(item)
        // Set on every bind, so a recycled row pays the invoice it now shows.
        row.binding.submitButton.setOnClickListener { viewModel.onClickPayNow(item.id) }
        row.binding.executePendingBindings()
    }
}
