/*
 * Binds a layout holding an image button, a button, a profile edit text and a title text to the
 * shared profile-edit base class. It has no variables or observed data. The constructor maps five
 * views, with viewIdMap placing four of them by id. executeBindings only clears the dirty flags,
 * so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;

public final class ProfileEditBinding4 extends BaseProfileEditBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public ProfileEditBinding4(View view) {
        this(view, BindingUtil.mapBindings(view, 5, null, viewIdMap));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private ProfileEditBinding4(View view, Object[] bindings) {
        super(null, view,
                (ImageButton) bindings[1],
                (Button) bindings[4],
                (ProfileEditText) bindings[3]);
        TextView titleView = (TextView) bindings[2];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled without storing anything.
        return true;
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 keeps hasPendingBindings true until the next executeBindings clears
            // it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray;
        (viewIdMap = (sparseIntArray = new SparseIntArray())).put(2131362164, 1);
        sparseIntArray.put(2131363846, 2);
        sparseIntArray.put(2131362480, 3);
        sparseIntArray.put(2131362181, 4);
    }
}
