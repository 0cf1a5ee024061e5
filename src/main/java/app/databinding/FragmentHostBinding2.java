/*
 * Binds a ConstraintLayout root that holds a FragmentContainerView; there are no variables, so
 * each pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import Bindings.BindingUtil;

public final class FragmentHostBinding2 extends FragmentContainerBinding2 {
    /**
     * Maps one view id to slot 1 so mapBindings can place the fragment container; slot 0 is the
     * root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id without storing anything, so any variable set on this binding
        // is accepted and ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public FragmentHostBinding2(View view) {
        this(view, BindingUtil.mapBindings(view, 2, null, VIEW_ID_MAP));
    }

    private FragmentHostBinding2(View view, Object[] mapBindings) {
        // Slot 1 goes to the base class as the container; the root layout in slot 0 only has its
        // tag cleared.
        super(null, view, (FragmentContainerView) mapBindings[1]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        VIEW_ID_MAP.put(2131362996, 1);
    }
}
