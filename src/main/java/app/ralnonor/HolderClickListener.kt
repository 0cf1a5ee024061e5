package app.ralnonor

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A click on a legal-document row's name (kind 0) or button (kind 1): both open that row's document. */
class HolderClickListener(val holder: LegalDocumentViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) holder.interaction.onAccountClick(position)
    }
}
