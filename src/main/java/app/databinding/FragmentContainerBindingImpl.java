/*
 * Concrete fragment-container binding with no variables, built directly from an existing container
 * view instead of from slot lookups.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding {

    /**
     * Starts at 0 because the constructor does not call o(), so m() returns false until o() first
     * sets it to 1. g() sets it back to 0.
     */
    public long dirtyFlags;

    public FragmentContainerBindingImpl(Object o, View view, FragmentContainerView container) {
        super(o, view, container);
    }

    @Override
    public final void g() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) { return false; }

    @Override
    public final boolean B(int variableId, Object object) { return true; }
}
