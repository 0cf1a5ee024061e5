/*
 * Binds a layout that has no variables and observes nothing. The constructor locates the views by
 * index, hands them to the superclass and marks the binding dirty. executeBindings only clears the
 * dirty flags, because there are no values to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import fi.melranex.customview.MelranexAnimationView;

public final class AnimationScreenBinding
extends SingleViewBinding {
    /**
     * Maps view ids to their index in the array that mapBindings returns. Index 0 is the root,
     * which the constructor casts to CoordinatorLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings; invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362905, 1);
        VIEW_IDS.put(2131362106, 2);
        VIEW_IDS.put(2131362173, 3);
        VIEW_IDS.put(2131362187, 4);
    }

    public AnimationScreenBinding(View view) {
        // The array has 5 slots: the root plus the four ids in VIEW_IDS.
        this(view, Bindings.BindingUtil.mapBindings(view, 5, null, VIEW_IDS));
    }

    private AnimationScreenBinding(View view, final Object[] arrobject) {
        // The 0 means no observed slots, which is why onFieldChange never has work to do. The
        // views are passed in slot order 2, 3, 4, 1.
        super(null, view, 0, (MelranexAnimationView)arrobject[2], (ImageButton)arrobject[3], (Button)arrobject[4], (FragmentContainerView)arrobject[1]);
        ((CoordinatorLayout)arrobject[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            // Any nonzero flag, including the initial -1, counts as pending.
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
