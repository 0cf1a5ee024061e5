/*
 * Binds a ConstraintLayout holding two images and two texts, with no variables or observed fields.
 * A four-entry view-id map puts them in slots 1 to 4 of a five-slot array, and slot 0 is the root.
 * Dirty state is one bit: o() sets it, g() only clears it and m() tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextGridBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public ImageTextGridBinding(View view) {
        this(view, Y.n_2.q(view, 5, null, ImageTextGridBinding.viewIdToIndex));
    }

    private ImageTextGridBinding(View view, Object[] transients) {
        // Slots are passed in the order 1, 4, 2, 3, so both ImageViews come before both TextViews;
        // the 0 goes to ItemBaseBinding as is.
        super(null, view, 0, (ImageView)transients[1], (ImageView)transients[4], (TextView)transients[2], (TextView)transients[3]);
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
        viewIdToIndex.put(2131362768, 1);
        viewIdToIndex.put(2131363792, 2);
        viewIdToIndex.put(2131363793, 3);
        viewIdToIndex.put(2131362769, 4);
    }
}
