/*
 * Binds a ConstraintLayout holding three asset blocks, each a header, title, value and group,
 * mapped by id into slots 1 to 12 of a thirteen-slot array with the root at slot 0. It declares no
 * variables: setVariable accepts any id, onFieldChange ignores every change and a pass only clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import fi.melranex.R;

public final class StatusBindingImpl extends GroupPairBinding  {

    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set; the constructor never calls invalidateAll, so the value stays at
     * all ones until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.assetHeaderA, 1);
        VIEW_IDS.put(R.id.assetTitleA, 2);
        VIEW_IDS.put(R.id.assetValueA, 3);
        VIEW_IDS.put(R.id.assetGroupA, 4);
        VIEW_IDS.put(R.id.assetHeaderB, 5);
        VIEW_IDS.put(R.id.assetTitleB, 6);
        VIEW_IDS.put(R.id.assetValueB, 7);
        VIEW_IDS.put(R.id.assetGroupB, 8);
        VIEW_IDS.put(R.id.assetHeaderC, 9);
        VIEW_IDS.put(R.id.assetTitleC, 10);
        VIEW_IDS.put(R.id.assetValueC, 11);
        VIEW_IDS.put(R.id.assetGroupC, 12);
    }

    public StatusBindingImpl(View view) {
        this(view, mapBindings(view, 13, null, VIEW_IDS));
    }

    // Only groups B and C are handed to the base class; the other views are only looked up.
    private StatusBindingImpl(View view, Object[] views) {
        // Slot 8 holds group B and slot 12 group C, per the id table above.
        super(null, view, (Group) views[8], (Group) views[12]);
        ((ConstraintLayout) views[0]).setTag((Object) null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Resets the flags to 1 and then calls notifyChange, not requestRebind as the other
        // bindings here do.
        notifyChange();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
