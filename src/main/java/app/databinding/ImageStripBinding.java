/*
 * Concrete binding for a row of five images with no bound variables. The public constructor
 * collects six view slots from the root through Y.n_2.q, and the private one casts them into the
 * parent's fields. dirtyFlags is cleared by g(), tested under the lock by m() and set to 1 by o(),
 * which the constructor calls last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageStripBinding extends ChargeIconsBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public ImageStripBinding(View view) {
        this(view, Y.n_2.q(view, 6, null, VIEW_ID_MAP));
    }

    private ImageStripBinding(View view, Object[] objects) {
        // Slots are passed in the order 4, 3, 2, 1, 5, so firstImage comes from slot 4 and
        // fifthImage from slot 5. Slot 0 is the root layout, whose tag is cleared below.
        super(null,
                view,
                (ImageView) objects[4],
                (ImageView) objects[3],
                (ImageView) objects[2],
                (ImageView) objects[1],
                (ImageView) objects[5]);
        // Starts with every bit set, but o() at the end of this constructor replaces it with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean B(int i, Object obj) {
        return true;
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        u();
    }

    @Override
    public final boolean s(int i, int i2, Object obj) {
        switch (i) {
            default:
                return false;
        }
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362788, 1);
        VIEW_ID_MAP.put(2131362787, 2);
        VIEW_ID_MAP.put(2131362786, 3);
        VIEW_ID_MAP.put(2131362785, 4);
        VIEW_ID_MAP.put(2131362790, 5);
    }
}
