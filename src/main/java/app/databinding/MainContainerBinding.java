/*
 * Binds a root FrameLayout holding a CoordinatorLayout and two FragmentContainerView slots, with
 * no variables. The constructor gathers four views by slot and passes slot 2 as the coordinator
 * and slots 1 and 3 as the containers to the superclass. It then clears the root tag and runs z
 * and o. g only resets dirtyFlags and s ignores field changes, so nothing is pushed to the views
 * after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

public final class MainContainerBinding extends FragmentPairBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362996, 1);
        sViewsWithIds.put(2131362012, 2);
        sViewsWithIds.put(2131363962, 3);
    }

    /**
     * Starts at -1 so every bit reads as pending until o replaces it with 0x1 and the first g
     * clears it.
     */
    public long dirtyFlags = -1L;

    public MainContainerBinding(
        View root
    ) {
        this(root, Y.n_2.q(root, 4, null, sViewsWithIds));
    }

    private MainContainerBinding(View root, Object[] bindings) {
        super(null, root, (CoordinatorLayout) bindings[2], (FragmentContainerView) bindings[1],
                (FragmentContainerView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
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
