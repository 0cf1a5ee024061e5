package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that holds any kind of view.
 */
public final class PlainViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds no state of its own; the given view is the whole item.
     */
    public PlainViewHolder(View item) {
        super(item);
    }
}
