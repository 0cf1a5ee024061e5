/*
 * Binds a layout whose only view is the root ConstraintLayout and which has no variables. The
 * constructor collects one view, clears the root's tag, then calls z and o. o marks flag 0x1 and g
 * only clears it, so a pass does no view work. B reports every variable id as set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding extends BaseBinding2 {

    public long dirtyFlags = -1L;

    public ContainerBinding(
        View root
    ) {
        this(root, Y.n_2.q(root, 1, null, null));
    }

    private ContainerBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
