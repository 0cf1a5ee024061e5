/*
 * Binding for a layout holding a Spinner and a TextView under a ConstraintLayout root. It declares
 * no variables and writes nothing to its views, so it only keeps the views it found and tracks the
 * one invalidate bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public final class SpinnerBinding extends ObjectBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131362426, 1);
        viewIds.put(2131362427, 2);
    }

    public SpinnerBinding(View view) {
        // Looks up three slots: the root at 0, the spinner at 1 and the text view at 2.
        this(view, BindingUtil.mapBindings(view, 3, null, viewIds));
    }

    private SpinnerBinding(View view, Object[] bindings) {
        super(null, view, (Spinner) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, though none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending bit; no view is updated.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
