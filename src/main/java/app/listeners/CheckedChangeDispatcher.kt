/*
 * Routes a checked-change event to one of several owners chosen by an integer kind. Kind 0
 * forwards the event to a listener held by a Chip, 1 passes the new state to a filters fragment's
 * view model, 2 updates a legal document row's approval flag and notifies its container fragment,
 * and any other kind runs a callback only when checked. Each branch casts the target, so a target
 * whose type does not match its kind throws ClassCastException.
 */
package app.listeners

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ralnonor.LegalDocumentViewHolder
import app.ralnonor.RalnoNorListAdapter
import app.ui.helpers.ActionCallback
import com.google.android.material.chip.Chip
import fi.melranex.features.profile.fragment.settings.ProfileSettingsFiltersFragment
import fi.melranex.refactor.ralnonor.LegalDocumentContainerFragment
import kotlinx.coroutines.flow.t_2

// One checked-change listener shared by several owners; [kind] selects the owner type and the reaction.
class CheckedChangeDispatcher : CompoundButton.OnCheckedChangeListener {
	val target: Any
	val kind: Int

	constructor(target: Any, kind: Int) {
		this.target = target
		this.kind = kind
	}

	override fun onCheckedChanged(
		buttonView: CompoundButton,
		isChecked: Boolean
	) {
		when (kind) {
			0 -> {
				val chip = target as Chip
				val listener = chip.v
				listener?.onCheckedChanged(buttonView, isChecked)
				return
			}
			1 -> {
				val fragment = target as ProfileSettingsFiltersFragment
				val disposition = isChecked
				(fragment.viewModel.checkedState as t_2).j(disposition)
				return
			}
			2 -> {
				val holder = target as LegalDocumentViewHolder
				val interaction = holder.interaction
				val position = holder.adapterPosition
				// A holder that is no longer bound reports NO_POSITION, and this return keeps -1
				// from being used as an index.
				if (position == RecyclerView.NO_POSITION) return
				val adapter = interaction.binding.itemsRecycler.adapter as RalnoNorListAdapter
				val clickedDocument = adapter.currentList[position]
				val fragment = interaction.fragment
				fragment.documents[position].isApproved = isChecked
				LegalDocumentContainerFragment.onDocumentsChanged(fragment, fragment.documents)
				return
			}
			else -> {
				val callback = target as ActionCallback
				if (isChecked) callback.invoke()
				return
			}
		}
	}
}
