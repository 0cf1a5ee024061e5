/*
 * Binding for an icon and a label in a LinearLayout root. It defines no variables and observes
 * nothing: setVariable reports every id handled, executeBindings only clears the dirty bits, and
 * the constructor clears the root tag, sets the root tag and schedules one full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinearImageTextBinding extends ImageTextBinding3 {
    /**
     * Pairs two view ids with slots 1 and 2, which the constructor reads as the icon and the
     * label.
     */
    @NonNull
    public static final SparseIntArray viewIdsMap;

    /**
     * invalidateAll in the constructor replaces this starting value with 1, and the first bind
     * clears it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131362369, 1);
        viewIdsMap.put(2131362370, 2);
    }

    public LinearImageTextBinding(View root) {
        this(root, mapBindings(root, 3, null, viewIdsMap));
    }

    private LinearImageTextBinding(View root, Object[] bindings) {
        super(
                null, root,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId,
            @Nullable Object object) {
        // Returns true whatever the id or object, so callers cannot tell an unknown variable from
        // a bound one.
        boolean handled = true;
        return handled;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId,
            int fieldId,
            @Nullable Object object) {
        return false;
    }
}
