/*
 * Binds a title, a subtitle, a swipe progress and two enable flags onto a SwipeView and a
 * ConstraintLayout. Setters and setVariable store a value, set one dirty bit under the lock,
 * notify, and schedule a rebind. executeBindings takes and clears the bits, fills in string
 * resources for null texts, and updates only the affected views. oldChargeEnabled carries
 * chargeEnabled from one pass to the next, so the layout's visibility change is driven by both the
 * previous and the new value.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.customview.SwipeView;
import app.ui.helpers.ViewExtensions;

public final class SwipeRowBinding extends SwipeViewBinding {

    // previous chargeEnabled value, used to animate visibility changes
    public Boolean oldChargeEnabled;
    /**
     * Bits 0x1 title, 0x2 chargeEnabled, 0x4 swipeEnabled, 0x8 subtitle, 0x10 swipeProgress, 0x20
     * rebind everything. The constructor's invalidateAll replaces this -1 with 0x20.
     */
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView1;

    public SwipeRowBinding(View root) {
        // The mapped array holds the ConstraintLayout at index 0 and the SwipeView at index 1, as
        // the private constructor casts them.
        this(root, q(root, 2, null, null));
    }

    private SwipeRowBinding(View root, Object[] boundViews) {
        super(null, root, (SwipeView) boundViews[1]);
        // Tags are cleared on both views before setRootTag, and invalidateAll runs last so the
        // first pass applies every value.
        swipeView.setTag(null);
        this.mboundView1 = (ConstraintLayout) boundViews[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Title, subtitle and swipe progress have no setters here, so their branches inline the
        // store, mark, notify and schedule steps. Any other id returns false.
        if (70 == variableId) {
            title = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(70);
            scheduleRebind();
        } else if (107 == variableId) {
            setChargeEnabled((Boolean) variable);
        } else if (105 == variableId) {
            setSwipeEnabled((Boolean) variable);
        } else if (140 == variableId) {
            subtitle = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(140);
            scheduleRebind();
        } else {
            if (4 != variableId) {
                return false;
            }
            // Only a cast: a null Float is stored and later treated as full opacity.
            swipeProgress = (Float) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(4);
            scheduleRebind();
        }
        return true;
    }

    @Override
    public final void setSwipeEnabled(Boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        scheduleRebind();
    }

    @Override
    public final void setChargeEnabled(Boolean chargeEnabled) {
        this.chargeEnabled = chargeEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        Boolean chargeEnabled = this.chargeEnabled;
        Boolean swipeEnabled = this.swipeEnabled;
        String subtitle = this.subtitle;
        Float swipeProgress = this.swipeProgress;
        boolean titleNull = false;
        boolean subtitleNull = false;
        boolean swipeProgressNull = false;

        // The branch bits 0x40 to 0x800 are added only to the local copy and are not read again in
        // this pass.
        if ((dirtyFlags & 0x21L) != 0L) {
            titleNull = title == null;
            dirtyFlags |= titleNull ? 0x800L : 0x400L;
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            subtitleNull = subtitle == null;
            dirtyFlags |= subtitleNull ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            swipeProgressNull = swipeProgress == null;
            dirtyFlags |= swipeProgressNull ? 0x80L : 0x40L;
        }

        // a missing progress means fully opaque
        float alpha = 0.0F;
        if ((dirtyFlags & 0x30L) != 0L) {
            // The value is used as given, without clamping. Example: swipeProgress 0.25 gives
            // alpha 0.25, and a null gives 1.0.
            alpha = swipeProgressNull ? 1.0F : swipeProgress.floatValue();
        }
        String trailText = null;
        if ((dirtyFlags & 0x28L) != 0L) {
            // A null subtitle or title falls back to a string resource read from the SwipeView's
            // resources.
            trailText = subtitleNull ? swipeView.getResources().getString(2132017387) : subtitle;
        }
        String innerText = null;
        if ((dirtyFlags & 0x21L) != 0L) {
            innerText = titleNull ? swipeView.getResources().getString(2132017388) : title;
        }

        if ((dirtyFlags & 0x21L) != 0L) {
            swipeView.setInnerText(innerText);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            swipeView.setTrailText(trailText);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // This call and animateVisibilityChange below both act on mboundView1. When both masks
            // are dirty, as on a full rebind, this call runs first.
            ViewExtensions.setVisibleOrGone(mboundView1, swipeEnabled);
        }
        // Alpha is applied only when BindingUtil.sdkVersion is at least 11.
        if ((dirtyFlags & 0x30L) != 0L && BindingUtil.sdkVersion >= 11) {
            mboundView1.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            ViewExtensions.animateVisibilityChange(mboundView1, oldChargeEnabled, chargeEnabled);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // Updated only after the animation call, so that call sees the value from the previous
            // pass. On the first pass the old value is null.
            oldChargeEnabled = chargeEnabled;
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
            // Replaces the pending bits with the full-rebind bit, which every mask in
            // executeBindings includes.
            dirtyFlags = 0x20L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
