/*
 * Binding for an icon-and-label card inside a ConstraintLayout root. It has no variables and
 * observes nothing: setVariable accepts any id, executeBindings just clears the dirty bits, and
 * the constructor clears the root tag, sets the root tag and schedules one full bind through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextCardBinding extends ImageTextDetailBinding {
    @NonNull
    public static final SparseIntArray viewIdsMap;

    /**
     * invalidateAll in the constructor replaces this starting value with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131362324, 1);
        viewIdsMap.put(2131362689, 2);
        viewIdsMap.put(2131363729, 3);
        viewIdsMap.put(2131362445, 4);
    }

    public ImageTextCardBinding(View root) {
        this(root, mapBindings(root, 5, null, viewIdsMap));
    }

    private ImageTextCardBinding(View root, Object[] bindings) {
        super(
                null, root,
                (ImageView) bindings[1],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId,
            @Nullable Object object) {
        // Every variable id is reported handled, and the object is ignored.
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
