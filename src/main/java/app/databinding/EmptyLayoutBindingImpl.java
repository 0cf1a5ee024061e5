/*
 * Concrete binding for a layout with no variables, whose only state is a dirty flag saying whether
 * a binding pass is pending; each pass just clears that flag.
 */
package app.databinding;

import android.view.View;

public final class EmptyLayoutBindingImpl extends BaseBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1, and
     * executeBindings drops it to 0.
     */
    public long dirtyFlags = -1L;

    public EmptyLayoutBindingImpl(View view) {
        this(view, Y.n_2.q(view, 1, null, null));
    }

    private EmptyLayoutBindingImpl(View view, Object[] bindings) {
        super(0, view, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so no change ever marks this binding dirty.
     */
    @Override
    public final boolean s(int localFieldId, int fieldId, Object value) {
        return false;
    }
}
