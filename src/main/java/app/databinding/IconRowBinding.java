/*
 * Binding for a row made of an icon, a divider and a background view inside a LinearLayout. It
 * takes no variables and watches nothing, so g changes views only when bit 1 is set, which comes
 * only from the initial -1 value and from o; it then calls setVisibleWithAnimation with true on
 * all three views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.helpers.ViewExtensions;

public final class IconRowBinding extends PlainBinding {
    public final AppCompatImageView icon;
    public final View divider;
    public final View background;
    public long dirtyFlags = -1L;

    public IconRowBinding(final View container) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the divider and 3 the background.
        this(container, Y.n_2.q(container, 4, null, null));
    }

    private IconRowBinding(final View container, final Object[] bindings) {
        super(0, container, null);
        ((LinearLayout)bindings[0]).setTag(null);
        (this.icon = (AppCompatImageView)bindings[1]).setTag(null);
        (this.divider = (View)bindings[2]).setTag(null);
        (this.background = (View)bindings[3]).setTag(null);
        z(container);
        o();
    }

    @Override
    public final void g() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Because s never marks a field and B stores nothing, this runs on the first pass and
        // after each later o, never on a data change.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ViewExtensions.setVisibleWithAnimation(this.icon, true);
            ViewExtensions.setVisibleWithAnimation(this.divider, true);
            ViewExtensions.setVisibleWithAnimation(this.background, true);
        }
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
            this.dirtyFlags = 1L;
        }
        u();
    }

    @Override
    public final boolean s(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean B(final int variableId, final Object value) {
        return true;
    }
}
