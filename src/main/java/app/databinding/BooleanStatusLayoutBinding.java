/*
 * Concrete status binding whose only bound effect is showing or hiding the container according to
 * the Boolean status. setStatus sets bit 1 and invalidateAll sets bit 2 in dirtyFlags, and each
 * then requests a rebind. executeBindings takes and clears those bits under the lock, then applies
 * visibility when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;

public final class BooleanStatusLayoutBinding extends BooleanStatusBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the status changed and bit 2 means a full rebind; zero means nothing is pending.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. executeBindings tests mask 3, so bit 2 alone still
            // reapplies the current status.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 104 is the status variable id. Any other id returns false, and the value is not looked
        // at.
        if (104 != i) {
            return false;
        }
        setStatus((Boolean) obj);
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public BooleanStatusLayoutBinding(View view, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object obj) {
        super(view, imageView, textView, textView2, constraintLayout, obj);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps layout view ids to slots of the mapped view array.
        sparseIntArray.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.level_image, 4);
        sViewsWithIds.put(R.id.badge_image, 5);
        sViewsWithIds.put(R.id.level_text, 6);
    }

    @Override
    public final void setStatus(Boolean bool) {
        this.status = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.status;
        // Mask 3 covers the status bit and the full-rebind bit. For example, flags 2 after
        // invalidateAll give 2 & 3 = 2, so visibility is set again from the stored status.
        if ((j & 3) != 0) {
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.container, bool);
        }
    }
}
