/*
 * A binding that has no variables and observes nothing. setVariable returns true for any id
 * without storing the value. executeBindings only clears the flags, so invalidateAll's bit 1 leads
 * to a pass that writes no view. hasPendingBindings reports the flag until that pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding3 extends FragmentContainerBinding2 {
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public FragmentContainerBinding3(Object bindingComponent, View root0, FragmentContainerView root) {
        super(bindingComponent, root0, root);
    }
}
