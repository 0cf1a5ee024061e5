/*
 * Holds an IntegerStatusBinding as a RecyclerView row, using its root view and keeping the binding
 * for later access.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IntegerStatusBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final IntegerStatusBinding item;

    public ItemViewHolder(IntegerStatusBinding item) {
        super(item.root);
        this.item = item;
    }
}
