/*
 * List adapter for legal document rows. Each new row gets an inflated binding and a prepared
 * checkbox, and is wrapped in a holder that shares one click listener. Binding copies a document's
 * name, approval state and agreement text into the row, and AccountDiffCallback(1) decides how
 * rows are diffed.
 */
package app.ralnonor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.account.ui2.AccountDiffCallback
import app.databinding.ImageButtonTextBinding
import zalbevia.ZalbeViaSetup

@Suppress("UNCHECKED_CAST")
class RalnoNorListAdapter(
	interaction: LegalDocumentClickListener
) : ListAdapter<ViewDocumentUiModel, LegalDocumentViewHolder>(AccountDiffCallback(1) as DiffUtil.ItemCallback<ViewDocumentUiModel>) {
	private val interaction: LegalDocumentClickListener

	init {
		this.interaction = interaction
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): LegalDocumentViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = ImageButtonTextBinding.inflate(
			inflater,
			parent,
			false
		)
		// Set up once per holder, before the holder attaches its row listener.
		ZalbeViaSetup.setupCheckbox(binding.includedCheckbox, null)
		return LegalDocumentViewHolder(
			binding,
			interaction
		)
	}

	override fun onBindViewHolder(
		holder: LegalDocumentViewHolder,
		position: Int
	) {
		// The checked state is set from the model on every bind, so a reused holder shows the
		// approval of its new document.
		val document: ViewDocumentUiModel = currentList[position]
		holder.binding.caption.text = document.documentName
		holder.binding.setChecked(document.isApproved)
		holder.binding.setLabel(document.agreementText)
	}
}
