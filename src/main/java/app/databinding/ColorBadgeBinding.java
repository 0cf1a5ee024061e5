/*
 * Binds one view whose background color and visibility come from the colorValue and enabled fields
 * inherited from SwitchRowBinding. B() routes variable id 24 to colorValue and id 148 to
 * setEnabled, which set bits 1 and 2; o() sets bit 4 for a full rebind. g() applies the color when
 * bit 1 or 4 is set and the visibility when bit 2 or 4 is set.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.ui.helpers.ViewExtensions;

public final class ColorBadgeBinding extends SwitchRowBinding {
    public long dirtyFlags = -1L;
    public final View color;
    public ColorBadgeBinding(View root) {
        super(0, root, null);
        // The constructor reads only slot 0 of this one-slot array and uses it as the badge view.
        final Object[] bindings = Y.n_2.q(root, 1, null, null);
        this.color = (View)bindings[0];
        this.color.setTag(null);
        z(root);
        o();
    }

    @Override
    public final boolean B(final int variableId, final Object variable) {
        if (24 == variableId) {
            // Stored directly here, while id 148 goes through setEnabled.
            this.colorValue = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            e(24);
            u();
        }
        else if (148 == variableId) {
            this.setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        e(148);
        u();
    }

    @Override
    public final void g() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final Integer colorValue = this.colorValue;
        final Boolean enabled = this.enabled;
        // Mask 5 is bit 1 plus bit 4; for flags 2 from setEnabled alone it is zero, so the
        // background is left as it was.
        long dirtyFlagColor = dirtyFlags & 5L;
        int colorValueNull = 0;
        if (dirtyFlagColor != 0L) {
            colorValueNull = (colorValue) == null ? 1 : 0;
        }
        // Mask 6 is bit 2 plus bit 4, so after o() (flags 4) both the color and the visibility are
        // applied.
        long dirtyFlagEnabled = dirtyFlags & 6L;
        int enabledNull = 0;
        if (dirtyFlagEnabled != 0L) {
            enabledNull = (enabled) == null ? 1 : 0;
        }

        dirtyFlagEnabled = dirtyFlags & 6L;
        boolean isEnavledSafe = false;
        if (dirtyFlagEnabled != 0L) {
            // a missing value counts as enabled
            isEnavledSafe = (enabledNull != 0) ? true : enabled;
        }
        dirtyFlagColor = dirtyFlags & 5L;
        int color = 0;
        if (dirtyFlagColor != 0L) {
            // A null colorValue falls back to Y.n_2.k with a fixed resource id; otherwise the
            // Integer is unboxed.
            color = (colorValueNull != 0) ? Y.n_2.k(this.color, 2131100988) : colorValue;
        }

        if (dirtyFlagColor != 0L) {
            this.color.setBackground(new ColorDrawable(color));
        }
        if (dirtyFlagEnabled != 0L) {
            ViewExtensions.setVisibleOrGone(this.color, isEnavledSafe);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.u();
    }

    @Override
    public final boolean s(final int localFieldId, final int fieldChangeFlags, final Object object) {
        return false;
    }
}
