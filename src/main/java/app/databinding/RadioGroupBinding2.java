/*
 * Finds the views of a layout with a radio group and two request buttons through an id-to-index
 * table, then hands them to RadioGroupBinding. No variables are bound, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class RadioGroupBinding2 extends RadioGroupBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the
     * LinearLayout, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings stays true until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(fi.melranex.give.R.id.radio_group, 1);
        sViewsWithIds.put(fi.melranex.give.R.id.stop_request, 2);
        sViewsWithIds.put(fi.melranex.give.R.id.charge_request, 3);
    }

    public RadioGroupBinding2(View root) {
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    private RadioGroupBinding2(View root, Object[] boundViews) {
        // Slot 3 (charge_request) is passed before slot 2 (stop_request); this order must follow
        // the super constructor's parameters.
        super(null, root, (RadioGroup) boundViews[1], (RadioButton) boundViews[3], (RadioButton) boundViews[2]);
        ((LinearLayout) boundViews[0]).setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since this layout has no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Resets to a single bit; the next pass only clears it again.
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
