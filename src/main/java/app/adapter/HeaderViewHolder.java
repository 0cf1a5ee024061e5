/*
 * Holds a StationInfoBinding as a RecyclerView row, using its root view and keeping the binding
 * for later access.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StationInfoBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final StationInfoBinding header;

    public HeaderViewHolder(StationInfoBinding header) {
        super(header.root);
        this.header = header;
    }
}
