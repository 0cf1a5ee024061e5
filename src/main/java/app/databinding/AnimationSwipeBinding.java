/*
 * Binds a layout whose ConstraintLayout root holds an animation view and a swipe view, and it
 * binds no variables and observes no fields. The view-id map decides which two views fill slots 1
 * and 2 of the array read by the private constructor. Dirty state is a single bit: o() sets it,
 * g() only clears it, and m() reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.customview.SwipeView;
import fi.melranex.customview.MelranexAnimationView;

public final class AnimationSwipeBinding extends ObjectBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public AnimationSwipeBinding(View view) {
        // The 3 and the map must agree with the private constructor, which reads slots 0, 1 and 2
        // of the returned array.
        this(view, Y.n_2.q(view, 3, null, AnimationSwipeBinding.viewIdToIndex));
    }

    private AnimationSwipeBinding(View view, Object[] transients) {
        // Slot 1 must hold the MelranexAnimationView and slot 2 the SwipeView, as placed by the
        // view-id map below; a mismatch throws ClassCastException.
        super(null, view, (MelranexAnimationView)transients[1], (SwipeView)transients[2]);
        // All bits stay set until o() at the end of the constructor replaces them with 1.
        dirtyFlags = -1L;
        ((ConstraintLayout)transients[0]).setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean B(int variableId, Object value) {
        // Every variable id is accepted and its value discarded, because this layout has nothing
        // to bind.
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
            // Assigned rather than ORed before u() is called.
            dirtyFlags = 1L;
        }
        u();
    }

    @Override
    public final boolean s(int integer1, int integer2, Object obj) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362105, 1);
        viewIdToIndex.put(2131363606, 2);
    }
}
