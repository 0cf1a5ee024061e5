/*
 * Binds a ConstraintLayout holding two TextViews with no variables; a pass only clears the pending
 * flag, and setVariable accepts and ignores every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public final class TwoTextBinding extends TwoLabelBinding {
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

    public TwoTextBinding(View view) {
        this(view, BindingUtil.mapBindings(view, 3, null, VIEW_ID_MAP));
    }

    private TwoTextBinding(View view, Object[] mapBindings) {
        // The base class receives slot 2 before slot 1, so its first TextView parameter is the
        // view whose id maps to slot 2.
        super(null, view, (TextView) mapBindings[2], (TextView) mapBindings[1]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Each id maps to the slot that mapBindings fills with that view; there are three slots,
        // with the root at 0.
        VIEW_ID_MAP.put(2131363669, 1);
        VIEW_ID_MAP.put(2131363668, 2);
    }
}
