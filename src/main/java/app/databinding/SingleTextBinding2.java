/*
 * Binds a LinearLayout that holds one text view, with no data variables and a single dirty bit.
 * The public constructor obtains a two-slot array from Y.n_2.q, given viewsWithIds. The private
 * constructor passes slot 1 to TextBinding as the text view, clears the root's tag and schedules
 * the first bind. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.melranex.R;

public final class SingleTextBinding2 extends TextBinding
{

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with id root sits in slot 1; slot 0 is the LinearLayout that serves as the
        // binding's root.
        viewsWithIds.put(R.id.root, 1);
    }

    public SingleTextBinding2(final View view) {
        this(view, Y.n_2.q(view, 2, null, SingleTextBinding2.viewsWithIds));
    }

    private SingleTextBinding2(final View view, final Object[] array) {
        super(null, view, (TextView)array[1]);
        // Replaced by 1 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((LinearLayout)array[0]).setTag((Object)null);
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
