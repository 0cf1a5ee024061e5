/*
 * Binds a list dialog of a close button, title and subtitle texts, an item RecyclerView and a
 * confirm button. It has no data variables, so it keeps a single dirty bit. The public constructor
 * maps six slots via viewsWithIds. The private one passes the close button, confirm button and
 * recycler to ImageButtonRecyclerBinding and schedules the first bind. executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import fi.melranex.R;

public final class ListActionsBinding extends ImageButtonRecyclerBinding
{

    /**
     * Maps each view id to its slot; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_button, 1);
        viewsWithIds.put(R.id.subtitle_text, 2);
        viewsWithIds.put(R.id.title_text, 3);
        viewsWithIds.put(R.id.items_list, 4);
        viewsWithIds.put(R.id.confirm_button, 5);
    }

    public ListActionsBinding(View view) {
        this(view, mapBindings(view, 6, null, ListActionsBinding.viewsWithIds));
    }

    private ListActionsBinding(View view, Object[] array) {
        // Slot order differs from parameter order: the close button is slot 1, the confirm button
        // 5 and the recycler 4.
        super(null, view, (ImageButton)array[1], (Button)array[5], (RecyclerView)array[4]);
        final ImageButton closeButton = (ImageButton)array[1];
        final Button confirmButton = (Button)array[5];
        final RecyclerView itemsRecycler = (RecyclerView)array[4];
        final TextView titleText = (TextView)array[3];
        final TextView subtitleText = (TextView)array[2];
        // Replaced by 1 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

}
