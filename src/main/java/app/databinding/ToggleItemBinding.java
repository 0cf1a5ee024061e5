/*
 * Shows or hides the row's container according to a Boolean flag. setFlag(), also reached through
 * B() with variable 104, stores the flag and sets bit 0x1, and o() sets bit 0x2. g() snapshots and
 * clears the mask and applies the flag when either bit is present. The constructor takes its views
 * as arguments and does not call o().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;

public final class ToggleItemBinding extends ToggleItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so nothing is pending until o() or setFlag() sets a bit.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ToggleItemBinding.sViewsWithIds.put(2131362781, 1);
        ToggleItemBinding.sViewsWithIds.put(2131363824, 2);
        ToggleItemBinding.sViewsWithIds.put(2131363821, 3);
        ToggleItemBinding.sViewsWithIds.put(2131363822, 4);
        ToggleItemBinding.sViewsWithIds.put(2131363823, 5);
        ToggleItemBinding.sViewsWithIds.put(2131362771, 6);
    }

    public ToggleItemBinding(final View view, final ImageView icon, final TextView titleText, final TextView subtitleText,
            final TextView statusText, final ConstraintLayout container, final Object o) {
        super(view, icon, titleText, subtitleText, statusText, container, o);
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        u();
    }

    @Override
    public final boolean s(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean B(final int n, final Object o) {
        boolean b = true;
        // Any id other than 104 returns false and leaves the flag alone.
        if (104 == n) {
            this.setFlag((Boolean) o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setFlag(final Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            // Set under the lock that g() also takes when it clears the mask.
            this.dirtyFlags |= 0x1L;
        }
        e(104);
        u();
    }

    @Override
    public final void g() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean b = this.flag;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The Boolean is passed as it is, so a null flag reaches the helper unchanged.
            ViewExtensions.setVisibleOrGone(this.container, b);
        }
    }
}
