/*
 * Binds a layout whose root ConstraintLayout holds one Button found by id; it has no variables and
 * no observed fields, so a rebind only clears its single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileSettingsButtonBinding extends ButtonBinding {

    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Slot 0 is the root view and slot 1 the Button located through VIEWS_WITH_IDS.
     */
    private ProfileSettingsButtonBinding(View view, Object[] objArr) {
        super(null, view, (Button) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ProfileSettingsButtonBinding(View view) {
        // Maps the view tree into two slots, with no included layouts.
        this(view, Bindings.BindingUtil.mapBindings(view, 2, null, VIEWS_WITH_IDS));
    }

    @Override
    public final boolean setVariable(int binding, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Stays pending until the next executeBindings resets the flag to zero.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362180, 1);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object flow, int fieldId) {
        return false;
    }
}
