/*
 * Binding for a layout made of a single CommonImageView root that binds no data: g only clears
 * dirtyFlags, s reports no change and B returns true for every variable id.
 */
package app.databinding;

import android.view.View;

import fi.melranex.refactor.ui.widget.common.CommonImageView;

public final class ImageFrameBinding extends ActionRowBinding {
    public long dirtyFlags = -1L;

    public ImageFrameBinding(final View container) {
        this(container, Y.n_2.q(container, 1, null, null));
    }

    private ImageFrameBinding(final View container, final Object[] bindings) {
        super(0, container, null);
        ((CommonImageView)bindings[0]).setTag(null);
        z(container);
        // o sets dirtyFlags to 1, replacing the initial -1, so m reports pending work until the
        // first g.
        o();
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
