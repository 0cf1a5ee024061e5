/*
 * Concrete binding for a layout whose included rounded_button layout is driven through an
 * IconButtonBinding, plus an image and a title text. Each setter stores a value, marks one bit in
 * dirtyFlags under the object lock and requests a rebind. executeBindings then clears the flags,
 * pushes only the marked values into views and runs the included binding's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included binding, so the
 * two stay in step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import Layouts.IncludedViewsMap;
import fi.melranex.R;

public final class IconTextBinding extends AnimatedBinding {
    public static final IncludedViewsMap INCLUDES;
    /**
     * Pending-change bits are 0x1 for the included binding, 0x4 for startPoint, 0x8 for
     * mStopPoint, 0x10 for stopPoint and 0x20 for full invalidation. Every read and write in this
     * class happens under the object lock.
     */
    public long dirtyFlags;

    static {
        INCLUDES = new IncludedViewsMap(4);
        IconTextBinding.INCLUDES.setIncludes(0, new int[]{3}, new int[]{R.layout.rounded_button}, new String[]{"rounded_button"});
    }

    public IconTextBinding(final Object component, final View root, final IconButtonBinding iconButtonBinding, final ImageView imageView, final ConstraintLayout constraintLayout, final TextView textView) {
        super(component, root, iconButtonBinding, imageView, constraintLayout, textView);
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        boolean b = false;
        // Only field 0, the included binding, is watched. A change id of 0 there sets bit 0x1 and
        // returns true; any other id returns false.
        if (n != 0) {
            return false;
        }
        final IconButtonBinding iconButtonBinding = (IconButtonBinding) o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Ids 132 and 15 take Strings and id 62 takes a Drawable, so a value of the wrong type
        // throws ClassCastException. Any id other than the four listed returns false.
        if (102 == n) {
            this.mStartPoint = (Drawable) o;
        } else if (132 == n) {
            this.startPoint = (String) o;
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            this.notifyPropertyChanged(132);
            this.requestRebind();
        } else if (62 == n) {
            this.mStopPoint = (Drawable) o;
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            this.notifyPropertyChanged(62);
            this.requestRebind();
        } else {
            if (15 != n) {
                return false;
            }
            this.stopPoint = (String) o;
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            this.notifyPropertyChanged(15);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String stateA = (String) this.startPoint;
        final Drawable leftLabel = (Drawable) this.mStopPoint;
        final String stateB = (String) this.stopPoint;
        // Each mask pairs a value's own bit with 0x20, so invalidateAll rebinds all three views.
        // For example, after setVariable(62, d) the flags are 0x8: only 0x28 matches, so only the
        // image drawable changes.
        final long n = dirtyFlags & 0x24L;
        final long n2 = dirtyFlags & 0x28L;
        if ((dirtyFlags & 0x30L) != 0x0L) {
            ((IconButtonBinding) this.mstatusImage).setLabel(stateB);
        }
        if (n2 != 0L) {
            ((ImageView) this.mstatusImageNew).setImageDrawable(leftLabel);
        }
        if (n != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.mstatusTitle, stateA);
        }
        ((IconButtonBinding) this.mstatusImage).executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return ((IconButtonBinding) this.mstatusImage).hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 alone matches every mask in
            // executeBindings and the earlier bits need not be kept.
            this.dirtyFlags = 32L;
        }
        ((IconButtonBinding) this.mstatusImage).invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((IconButtonBinding) this.mstatusImage).setLifecycleOwner(lifecycleOwner);
    }
}
