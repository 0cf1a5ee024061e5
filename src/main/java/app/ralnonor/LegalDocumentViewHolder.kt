package app.ralnonor

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonTextBinding
import app.listeners.CheckedChangeDispatcher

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
		// kind 2 sends toggles to the legal-document branch of CheckedChangeDispatcher.
		binding.inclDocAcceptance.checkBox.setOnCheckedChangeListener(
			CheckedChangeDispatcher(
				this,
				2
			)
		)
	}
}
