/*
 * Shows or hides its root layout from one Boolean variable. setActive, or B with variable id 147,
 * stores the value and sets dirty bit 0x1, while o sets only bit 0x2 to request a full rebind. g
 * copies and clears the flags under the lock. If either bit was set, it maps a null value to true
 * and passes the result to ViewExtensions.setVisibleOrGone. m reports pending work while any flag
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BooleanFlagBinding extends ToggleBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362667, 1);
    }

    public BooleanFlagBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, rootLayout);
    }

    /**
     * Starts at 0, unlike the other bindings here that start at -1, so nothing is pending until o
     * or setActive runs.
     */
    public long dirtyFlags;

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        u();
    }
    @Override
    public final boolean B(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, so the caller learns this binding does not own that
            // variable.
            if (147 == variableId) {
                setActive((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setActive(Boolean Active) {
        this.activeValue = Active;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        e(147);
        u();
    }

    @Override
    public final void g() {
        // Snapshot and reset happen under the lock, so a setter running during this pass marks a
        // fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean activeValue = this.activeValue;
        boolean roundValueViewUtilsSetVisibleOrGoneActiveBoolean = false;
        boolean activeBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    roundValueViewUtilsSetVisibleOrGoneActiveBoolean = activeValue == null;
            // 0x8 marks a missing active value, 0x4 a present one
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= roundValueViewUtilsSetVisibleOrGoneActiveBoolean ? 0x8L : 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // a missing active value counts as true
                activeBoolean = roundValueViewUtilsSetVisibleOrGoneActiveBoolean ? true : activeValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.rootLayout, activeBoolean);
        }
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
