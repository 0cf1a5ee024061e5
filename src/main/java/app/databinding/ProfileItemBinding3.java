/*
 * Binds two strings and two booleans onto a layout with two TextViews inside a ConstraintLayout
 * root. Each setter stores its value, sets one dirty bit, notifies its property id and schedules a
 * rebind. executeBindings then takes and clears the bits and applies only the values whose bits
 * are set; bit 16 from invalidateAll forces all four. The two text setters write into the
 * opposite-named inherited fields, and executeBindings reads them back crossed, so setFirstText
 * ends on firstView and setSecondText on secondView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import app.databinding.TextBinding;

public final class ProfileItemBinding3 extends TwoLabelBinding2 {
    /**
     * Begins with all bits set, so the first executeBindings applies every value even though the
     * constructor only requests a rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;

    public ProfileItemBinding3(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 3, null, null));
    }

    // The views are mapped once and then handed to the superclass.
    private ProfileItemBinding3(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2], (TextView) bindings[1]);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only ids 95, 3, 84 and 148 are accepted; any other id returns false. A null Boolean for
        // 95 or 148 throws NullPointerException when it is unboxed for the boolean setter.
        if (95 == i) {
            setFirstFlag((Boolean) obj);
            return true;
        } else if (3 == i) {
            setFirstText((String) obj);
            return true;
        } else if (84 == i) {
            setSecondText((String) obj);
            return true;
        } else if (148 != i) {
            return false;
        } else {
            setSecondFlag((Boolean) obj);
            return true;
        }
    }

    @Override
    public final void setFirstFlag(boolean z) {
        this.firstFlag = z;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        scheduleRebind();
    }

    @Override
    public final void setFirstText(String str) {
        this.secondText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        scheduleRebind();
    }

    @Override
    public final void setSecondFlag(boolean z) {
        this.secondFlag = z;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(148);
        scheduleRebind();
    }

    @Override
    public final void setSecondText(String str) {
        this.firstText = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(84);
        scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean firstFlag = this.firstFlag;
        String secondText = this.secondText;
        String firstText = this.firstText;
        boolean secondFlag = this.secondFlag;
        long firstFlagDirty = 0x11L & dirtyFlags;
        long firstTextDirty = 0x14L & dirtyFlags;
        long secondFlagDirty = dirtyFlags & 0x18L;
        // Example: setFirstText("A") leaves the dirty bits at 2. Mask 0x12 matches, so firstView
        // gets "A", while 0x14, 0x11 and 0x18 all miss and nothing else is touched.
        if ((0x12L & dirtyFlags) != 0L) {
            TextBinding.setText(this.firstView, secondText);
        }
        if (firstTextDirty != 0L) {
            TextBinding.setText(this.secondView, firstText);
        }
        if (firstFlagDirty != 0L) {
            ViewExtensions.applyStatusBarPadding(this.mRoot, firstFlag);
        }
        if (secondFlagDirty != 0L) {
            ViewExtensions.setVisibleOrGone(this.mRoot, secondFlag);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Because 16 is present in every mask in executeBindings,
            // it alone reapplies both texts and both flags.
            this.mDirtyFlags = 16;
        }
        scheduleRebind();
    }
}
