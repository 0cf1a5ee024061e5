/*
 * Binding for two image buttons in a ConstraintLayout root, with no variables and no observed
 * fields. The constructor clears the root tag, sets the root tag and schedules one full bind;
 * executeBindings then only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoButtonBinding extends TwoImageButtonsBinding {
    /**
     * Pairs two view ids with slots 1 and 2, which the constructor passes on as the two buttons.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdsMap.put(2131362164, 1);
        viewIdsMap.put(2131362168, 2);
    }

    public TwoButtonBinding(@NonNull View root) {
        this(root, mapBindings(root, 3, null, viewIdsMap));
    }

    private TwoButtonBinding(View root, Object[] bindings) {
        super(null, root, (ImageButton) bindings[1], (ImageButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Every variable id is reported handled, and the object is ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, which replaces the starting value; the next bind clears it without
            // touching any view.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
