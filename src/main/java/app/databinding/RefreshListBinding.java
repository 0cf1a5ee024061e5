/*
 * Binds a ConstraintLayout holding a floating action button, a SwipeRefreshLayout, a RecyclerView
 * and a TextView, with no variables. The constructor gathers five views by slot using
 * sViewsWithIds and passes them up in the order button, refresh layout, list, text, which differs
 * from slot order. It then clears the root tag and runs z and o. g only resets dirtyFlags, B
 * reports every id as set and s ignores field changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RefreshListBinding extends ItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363794, 1);
        sViewsWithIds.put(2131362827, 2);
        sViewsWithIds.put(2131363445, 3);
        sViewsWithIds.put(2131362166, 4);
    }

    public long dirtyFlags = -1L;

    public RefreshListBinding(
        View root
    ) {
        this(root, Y.n_2.q(root, 5, null, sViewsWithIds));
    }

    private RefreshListBinding(View root, Object[] bindings) {
        // Slot 4 comes first and slot 1 last; the order follows the superclass constructor's
        // parameters, not the slot numbers.
        super(null, root, (FloatingActionButton) bindings[4], (SwipeRefreshLayout) bindings[2],
                (RecyclerView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        z(root);
    this.o();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        u();
    }
    @Override
    public final boolean B(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void g() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
