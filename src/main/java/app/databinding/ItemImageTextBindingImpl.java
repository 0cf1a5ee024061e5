/*
 * Binds an image-and-text item with no variables: mapBindings finds the root ConstraintLayout plus
 * two views by id, and the pass only clears the single dirty bit. invalidateAll sets that bit and
 * requests a rebind, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public final class ItemImageTextBindingImpl extends ItemImageTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1L holds only until invalidateAll sets the flags to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 receives the text view and slot 2 the image view, matching the casts in the
        // private constructor.
        sViewsWithIds.put(2131363778, 1);
        sViewsWithIds.put(2131362766, 2);
    }

    public ItemImageTextBindingImpl(View view) {
        this(view, BindingUtil.mapBindings(view, 3, null, sViewsWithIds));
    }

    private ItemImageTextBindingImpl(View view, Object[] objects) {
        super(null, view, (ImageView) objects[2], (TextView) objects[1]);

        ((ConstraintLayout) objects[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fields, int value, Object obj) {
        return false;
    }
}
