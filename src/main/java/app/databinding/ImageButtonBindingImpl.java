/*
 * Binds a layout whose root is a ConstraintLayout and whose only mapped child is the ImageButton
 * passed to ToolbarCloseBinding. It has no variables, so executeBindings only clears the single
 * bit that invalidateAll sets and hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public final class ImageButtonBindingImpl extends ToolbarCloseBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // One view id maps to slot 1 of the two-slot array, where the ImageButton is read. Slot 0
        // is the root layout.
        sparseIntArray.put(2131362164, 1);
    }

    public ImageButtonBindingImpl(View view) {
        this(view, BindingUtil.mapBindings(view, 2, null, sViewsWithIds));
    }

    private ImageButtonBindingImpl(View view, Object[] objects) {
        super(null, view, (ImageButton) objects[1]);
        // All bits stay set only until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view here takes bound values.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, int variableId, Object value) {
        return false;
    }
}
