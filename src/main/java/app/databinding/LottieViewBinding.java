/*
 * Concrete AnimationViewBinding for a layout with several root views, whose views are mapped into
 * two slots that fill iconView and animationView. It holds no variables, so executeBindings only
 * clears the flag that invalidateAll sets and writes nothing to views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import fi.melranex.customview.MelranexAnimationView;

public final class LottieViewBinding extends AnimationViewBinding {
    public long dirtyFlags;

    public LottieViewBinding(final View[] array) {
        // Two slots: slot 0 becomes iconView and slot 1 becomes animationView.
        this(array, Bindings.BindingUtil.mapRootBindings(array, 2, null));
    }

    // Takes the views mapped once by the public constructor.
    private LottieViewBinding(final View[] array, final Object[] bindings) {
        // The first root view serves as the binding root. setRootTag below covers all of them.
        super(null, array[0], (MelranexAnimationView) bindings[1], (ImageView) bindings[0]);
        // The value -1 keeps every bit dirty until invalidateAll narrows it to 1 and requests a
        // rebind.
        dirtyFlags = -1L;
        (this.animationView).setTag((Object) null);
        (this.iconView).setTag((Object) null);
        this.setRootTag(array);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return dirtyFlags != 0L;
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
