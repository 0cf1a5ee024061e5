/*
 * Runs a one-off animation on a ConstraintLayout content view whenever the binding is invalidated.
 * invalidateAll sets the single dirty bit and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and, if that bit was set, starts an animation loaded by resource
 * id from the root's context. No variables or observed fields feed the binding, so the animation
 * runs again only after another invalidateAll.
 */
package app.databinding;

import fi.melranex.R;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;

public final class AnimatedLayoutBinding extends SingleViewBinding {
    /**
     * Maps the two layout view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 is the only flag read, and the constructor leaves it at 0, so building the binding
     * alone starts no animation.
     */
    public long dirtyFlags;
    static {
        VIEW_IDS = new SparseIntArray();
        AnimatedLayoutBinding.VIEW_IDS.put(R.id.loading_background, 1);
        AnimatedLayoutBinding.VIEW_IDS.put(R.id.loading_content, 2);
    }
    public AnimatedLayoutBinding(final Object o, @NonNull final View root, @NonNull final View view) {
        super(o, root, view);
        this.dirtyFlags = 0L;
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0x0L) {
            ViewExtensions.startAnimationSafe((ConstraintLayout)this.contentView, AnimationUtils.loadAnimation(this.root.getContext(), 2130772021));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
