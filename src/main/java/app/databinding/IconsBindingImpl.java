/*
 * Binds a ConstraintLayout holding three image views, looked up by id into slots 1 to 3 of a
 * four-slot array with the root at slot 0. It declares no variables or observed fields:
 * setVariable accepts any id, onFieldChange ignores every change and a pass only clears the dirty
 * flags. The flags start with every bit set and invalidateAll resets them to 1, so the binding
 * stays pending until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import fi.melranex.R;

public final class IconsBindingImpl extends BaseBinding {

    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.iconLeft, 1);
        VIEW_IDS.put(R.id.iconRight, 2);
        VIEW_IDS.put(R.id.iconExtra, 3);
    }

    public IconsBindingImpl(View view) {
        this(view, mapBindings(view, 4, null, VIEW_IDS));
    }

    private IconsBindingImpl(View view, Object[] views) {
        super(0, view, null);
        ImageView iconLeft = (ImageView) views[1];
        ImageView iconRight = (ImageView) views[2];
        ImageView iconExtra = (ImageView) views[3];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
