/*
 * Binding with no variables. The constructor maps one slot, clears the root's tag, binds the root
 * and calls invalidateAll. executeBindings then only clears the pending flag, because no view
 * depends on any value.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding extends ActionRowBinding {

    public long mDirtyFlags = -1L;

    public EmptyStateBinding(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 1, null, null));
    }

    private EmptyStateBinding(View view, Object[] objects) {
        super(0, view, null);

        ((ConstraintLayout) objects[0]).setTag(null);
        this.bindRoot(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as consumed, yet nothing is stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the starting -1, so hasPendingBindings stays true only until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, int arg1, Object arg2) {
        return false;
    }
}
