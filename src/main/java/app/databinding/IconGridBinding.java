/*
 * Binds a ConstraintLayout holding three images and two texts, with no variables, no observed
 * fields and no view updates of its own. A five-entry view-id map puts these views in slots 1 to
 * 5, and the constructor hands them to ChargeCardBinding. Dirty state is one bit: o() sets it, g()
 * clears it and m() tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconGridBinding extends ChargeCardBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public IconGridBinding(View view) {
        this(view, Y.n_2.q(view, 6, null, IconGridBinding.viewIdToIndex));
    }

    private IconGridBinding(View view, Object[] transients) {
        // Slots go to the superclass in the order 1, 5, 2, 3, 4, matching its three ImageView and
        // then two TextView parameters.
        super(null, view, (ImageView)transients[1], (ImageView)transients[5], (ImageView)transients[2], (TextView)transients[3], (TextView)transients[4]);
        dirtyFlags = -1L;
        ((ConstraintLayout)transients[0]).setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean B(int variableId, Object value) {
        return true;
    }

    @Override
    public final void g() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if(dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        u();
    }

    @Override
    public final boolean s(int integer1, int integer2, Object obj) {
        return false;
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362112, 1);
        viewIdToIndex.put(2131362775, 2);
        viewIdToIndex.put(2131363790, 3);
        viewIdToIndex.put(2131363874, 4);
        viewIdToIndex.put(2131362770, 5);
    }
}
