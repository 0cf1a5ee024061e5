/*
 * Binding for an image with a darken overlay that carries no data: g clears dirtyFlags, s reports
 * no change and B returns true for every variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;

public final class ImageOverlayBinding extends ImageCardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Has no initializer, so it starts at 0 and m returns false until o sets bit 1.
     */
    public long dirtyFlags;

    static {
        ImageOverlayBinding.viewIds.put(R.id.darken_overlay, 1);
    }

    public ImageOverlayBinding(final Object o, final View view, final ImageView imageView, final ConstraintLayout constraintLayout) {
        // Unlike the sibling bindings, this constructor only forwards its views and calls neither
        // z nor o.
        super(o, view, imageView, constraintLayout);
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
