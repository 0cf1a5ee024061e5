/*
 * Concrete binding for a receipts filter layout that has no variables of its own and contains one
 * included toolbar binding. The constructor reads a 14-slot view array from Y.n_2.q using the
 * include table and id map, hands the typed views to BaseCalendarBinding and attaches the included
 * toolbar as a contained binding. A binding pass, a pending check, an invalidation and a new
 * lifecycle owner are each forwarded to the included toolbar after this binding handles its own
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class ReceiptsFilterBinding extends BaseCalendarBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Gives slots 3 to 13 to views found by id; slots 0 to 2 hold the root ScrollView, the include
     * host and the toolbar binding.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        String[] includeNames;
        int[] includedIds;

        includeNames = new String[] { "view_receipts_filters_toolbar" };

        includedIds = new int[] {2};

        // The toolbar is included under view index 1 and lands in binding index 2, which the
        // constructor casts to TwoTextBinding2.
        INCLUDES.setIncludes(1, includeNames, includedIds, new int[] {2131558767});

        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131363832,3);
        viewIdMap.put(2131362063,4);
        viewIdMap.put(2131363311,5);
        viewIdMap.put(2131362378,6);
        viewIdMap.put(2131363312,7);
        viewIdMap.put(2131363562,8);
        viewIdMap.put(2131363871,9);
        viewIdMap.put(2131362382,10);
        viewIdMap.put(2131362492,11);
        viewIdMap.put(2131363805,12);
        viewIdMap.put(2131362381,13);
    }

    public ReceiptsFilterBinding(View view) {
        this(view, bindViews(view));
    }

    private ReceiptsFilterBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6], (CalendarView) bindings[13], (CalendarView) bindings[10], (ConstraintLayout) bindings[11], (RadioButton) bindings[5], (RadioButton) bindings[7], (TwoTextBinding2) bindings[2], (ConstraintLayout) bindings[8], (TextView) bindings[12], (TextView) bindings[9]
                );
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // setContainedBinding links the toolbar binding to this one so its rebind requests are
        // routed through this binding.
        ViewDataBinding localizedBar7 = this.includedBar;
        if (localizedBar7 != null) {
            setContainedBinding(localizedBar7);
        }
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] bindViews(View view) {
        return Y.n_2.q(view, 14, INCLUDES, viewIdMap);
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        // Any variable id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only the flags are cleared here, because this layout sets no view values itself; the
        // toolbar's own pass does the work.
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        this.includedBar.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
            // Pending work in the toolbar counts as pending here, so a pass still runs for it when
            // this binding's own flags are clear.
            if (this.includedBar.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidation, and the toolbar is invalidated too so both
                // rebind in the next pass.
                this.dirtyFlags = 2L;
        }
        this.includedBar.invalidateAll();
        requestRebind();
    }

    /**
     * Only local field 0, the toolbar, is handled: its field 0 change sets bit 1 and returns true,
     * while any other pair returns false.
     */
    @Override
    public final boolean s(int index, int fieldId, Object value) {
        boolean result = false;
        switch (index) {
                case 0:
                    result = onChangeIncludedBar(fieldId);
                    break;
        }
        return result;
    }

    private boolean onChangeIncludedBar(int fieldId) {
        boolean result = false;
        switch (fieldId) {
                case 0:
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    result = true;
                    break;
        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }
}
