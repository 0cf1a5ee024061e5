/*
 * Concrete binding for a layout whose single mapped view is a LinearLayout root and which binds no
 * values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import Bindings.BindingUtil;

public final class LinearLayoutBinding extends ActionRowBinding {
    /**
     * Starts all ones; the constructor's invalidateAll sets it to 1 and executeBindings only
     * clears it, so hasPendingBindings turns false after one pass.
     */
    public long dirtyFlags = -1;

    public LinearLayoutBinding(View view) {
        this(view, BindingUtil.mapBindings(view, 1, null, null));
    }

    private LinearLayoutBinding(View view, Object[] bindings) {
        super(0, view, null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id is reported as handled, but the value is dropped, so setting any variable
        // changes nothing on screen.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
