/*
 * Binding for a progress pager screen: two image views, a progress indicator and a non-swipeable
 * view pager in a ConstraintLayout root. It has no variables or observed fields; setVariable
 * accepts any id, executeBindings only clears the dirty bits, and the constructor sets the root
 * tag and schedules one full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.customview.NonSwipeableViewPager;
import fi.melranex.customview.MelranexProgressBarIndicatorView;

public final class ProgressPagerBinding extends ViewPagerProgressBinding {
    @NonNull
    public static final SparseIntArray viewIdsMap;

    public long dirtyFlags = -1L;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131362728, 1);
        viewIdsMap.put(2131362324, 2);
        viewIdsMap.put(2131362109, 3);
        viewIdsMap.put(2131363927, 4);
    }

    public ProgressPagerBinding(View root) {
        this(root, mapBindings(root, 5, null, viewIdsMap));
    }

    private ProgressPagerBinding(View root, Object[] bindings) {
        // Slots are not passed in index order: slot 3 and slot 2 are the two images, slot 1 is the
        // indicator and slot 4 is the pager.
        super(
                null, root,
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (MelranexProgressBarIndicatorView) bindings[1],
                (NonSwipeableViewPager) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId,
            @Nullable Object object) {
        // Every id is reported handled, and the object is ignored.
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
            // Sets bit 1, which the next executeBindings clears without touching any view.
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
