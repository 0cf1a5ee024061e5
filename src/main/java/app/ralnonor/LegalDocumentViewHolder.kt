package app.ralnonor

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonTextBinding
import fi.melranex.refactor.ralnonor.LegalDocumentContainerFragment

class LegalDocumentViewHolder(
	binding: ImageButtonTextBinding,
	interaction: LegalDocumentClickListener
) : RecyclerView.ViewHolder(binding.root) {
	val binding: ImageButtonTextBinding
	val interaction: LegalDocumentClickListener

	init {
		this.binding = binding
		this.interaction = interaction
		// Listeners are attached once per holder, not per bind, and read the row's position when
		// the event fires.
		binding.caption.setOnClickListener(HolderClickListener(this, 0))
		binding.button.setOnClickListener(HolderClickListener(this, 1))
		// The binding's first pass sets the checkbox's own listener; the row's listener comes after it.
		binding.executePendingBindings()
		// A toggle marks that row's document and rechecks readiness (kind 2 of the compiled
		// CheckedChangeDispatcher, which is not built). The position is read when the toggle happens.
		binding.includedCheckbox.checkBox.setOnCheckedChangeListener { _, isChecked ->
			val position = bindingAdapterPosition
			if (position == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
			val fragment = interaction.fragment
			// The fragment's documents list is edited by adapter position, so it keeps the adapter's order.
			fragment.documents[position].isApproved = isChecked
			LegalDocumentContainerFragment.onDocumentsChanged(fragment, fragment.documents)
		}
	}
}
