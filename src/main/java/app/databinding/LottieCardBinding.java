/*
 * Concrete binding for a card with a button, text views and two animation views, built from one
 * root view whose views are mapped once into seven slots. It takes no variables. A full
 * invalidation sets bit 0x1, and the next executeBindings passes fixed animation file names to
 * ViewExtensions.playAnimation for the button and animationView2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;
import fi.melranex.customview.MelranexAnimationView;

public final class LottieCardBinding extends ProgressBindingBase {
    public final MelranexAnimationView animationView2;
    public long dirtyFlags;

    /**
     * Maps the title, titleView, top_logo and card_button ids to slots 3 to 6 of the mapped array.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.title, 3);
        LottieCardBinding.VIEW_IDS.put(R.id.titleView, 4);
        LottieCardBinding.VIEW_IDS.put(R.id.top_logo, 5);
        LottieCardBinding.VIEW_IDS.put(R.id.card_button, 6);
    }

    public LottieCardBinding(final View root) {
        // Seven slots, enough for the highest index the private constructor reads, which is 6.
        this(root, Bindings.BindingUtil.mapBindings(root, 7, null, LottieCardBinding.VIEW_IDS));
    }

    // Takes the views mapped once by the public constructor.
    private LottieCardBinding(final View root, final Object[] bindings) {
        super(null, root, (Button) bindings[6], (MelranexAnimationView) bindings[2], (TextView) bindings[5]);
        // The value -1 marks everything dirty while the fields are set; invalidateAll below
        // narrows it to 1 and requests the first rebind.
        this.dirtyFlags = -1L;
        final TextView textView = (TextView) bindings[4];
        final TextView textView2 = (TextView) bindings[3];
        (this.actionButton).setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.animationView2 = (MelranexAnimationView) bindings[1]).setTag((Object) null);
        this.setRootTag(root);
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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String s = null;
        String s2 = null;
        // Both names stay null unless bit 0x1 is set, which invalidateAll does.
        pickAnimations: {
            if ((dirtyFlags & 0x1L) != 0x0L) {
                s2 = "clouds.json";
                s = "private_no_charger.json";
                break pickAnimations;
            }
            s = (s2 = null);
        }
        // The button gets clouds.json and animationView2 gets private_no_charger.json.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            app.ui.helpers.ViewExtensions.playAnimation(this.actionButton, s2);
            app.ui.helpers.ViewExtensions.playAnimation(this.animationView2, s);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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
