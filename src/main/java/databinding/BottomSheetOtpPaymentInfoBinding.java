/*
 * Holds the sheet's views as found at construction, plus a dirty flag that invalidateAll sets and
 * executeBindings clears. Clearing the flag is the whole rebind, since there is nothing to write
 * into the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import fi.melranex.R;

/**
 * The binding of bottom_sheet_otp_payment_info: its close button, found by id; the sheet binds no
 * variables.
 */
public final class BottomSheetOtpPaymentInfoBinding extends Y.n_2 {
    /**
     * Maps the button's view id to slot 1 of the bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.userDefineForLater4thiiii, 1);
    }

    public final Button userDefineForLater4thiiii;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetOtpPaymentInfoBinding(View root) {
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private BottomSheetOtpPaymentInfoBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.userDefineForLater4thiiii = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
