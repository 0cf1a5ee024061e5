/*
 * Concrete container binding with no variables and no observed fields: s() returns false for every
 * field, and B() accepts every variable id without storing it.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class ContainerFragmentBinding extends ContainerFragmentBaseBinding {
    /**
     * Stays 0 after construction because the constructor never calls o(), so m() reports pending
     * work only between an o() call and the next g().
     */
    public long dirtyFlags;

    public ContainerFragmentBinding(Object bindingComponent, View root, FragmentContainerView container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int localFieldIdx, Object mInputId) {
        return false;
    }

    @Override
    public final boolean B(int variableId, Object value) {
        return true;
    }
}
