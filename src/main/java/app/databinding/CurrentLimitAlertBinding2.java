/*
 * Binds a dialog layout that includes the same button layout twice. On a full invalidation,
 * executeBindings sets each button's type and text and gives the second button an icon. Every pass
 * then runs both nested button bindings. Invalidation, pending checks and the lifecycle owner are
 * all passed on to both nested bindings, and changes reported by them arrive in onFieldChange as
 * bits 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.ui.base.BaseDialog.ButtonType;
import layouts.IncludedViewsMap;

public final class CurrentLimitAlertBinding2
extends ItemBaseBinding {
    /**
     * The size, 5, matches the slot count passed to mapBindings.
     */
    public static final IncludedViewsMap INCLUDES = new IncludedViewsMap(5);
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        String[] arrstring = new String[]{"dialog_current_limit_alert_button", "dialog_current_limit_alert_button"};
        // Under the root at index 0, slots 1 and 2 get the same layout id and name, so the two
        // buttons are separate instances of one layout.
        INCLUDES.setIncludes(0, new int[]{1, 2}, new int[]{2131558499, 2131558499}, arrstring);
        VIEW_IDS = new SparseIntArray();
        // Slots 3 and 4 are found by view id.
        VIEW_IDS.put(2131363729, 3);
        VIEW_IDS.put(2131362403, 4);
    }

    public CurrentLimitAlertBinding2(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 5, INCLUDES, VIEW_IDS));
    }

    private CurrentLimitAlertBinding2(View view, final Object[] arrobject) {
        // The 2 is the observed slot count, matching slots 0 and 1 in onFieldChange. The two text
        // views are passed as slot 4 and then slot 3.
        super(null, view, 2, (DialogButtonBaseBinding)arrobject[1], (DialogButtonBaseBinding)arrobject[2], (TextView)arrobject[4], (TextView)arrobject[3]);
        // Each button binding is pointed back here, so its changes arrive through onFieldChange.
        Bindings.BindingUtil primary = (DialogButtonBaseBinding)this.primaryView;
        if (primary != null) {
            setContainedBinding(primary);
        }
        Bindings.BindingUtil secondary = (DialogButtonBaseBinding)this.secondaryView;
        if (secondary != null) {
            setContainedBinding(secondary);
        }
        ((ConstraintLayout)arrobject[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is set only by invalidateAll and the initial -1, so the button types, texts and
        // icon are assigned once per full invalidation. Bits 1 and 2 from the nested buttons skip
        // this block and go straight to their own passes.
        if ((l & 4L) != 0L) {
            ((DialogButtonBaseBinding)this.primaryView).setButtonType(ButtonType.DEFAULT);
            ((DialogButtonBaseBinding)this.primaryView).setText(this.rootView.getResources().getString(2132017509));
            ((DialogButtonBaseBinding)this.secondaryView).setButtonType(ButtonType.ACTIVATED);
            ((DialogButtonBaseBinding)this.secondaryView).setIcon(com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232535));
            ((DialogButtonBaseBinding)this.secondaryView).setText(this.rootView.getResources().getString(2132017456));
        }
        ((DialogButtonBaseBinding)this.primaryView).executeBindingsInternal();
        ((DialogButtonBaseBinding)this.secondaryView).executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, then each nested button; any pending one
            // makes the whole dialog pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (((DialogButtonBaseBinding)this.primaryView).hasPendingBindings()) {
            return true;
        }
        if (((DialogButtonBaseBinding)this.secondaryView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing into them, because the full pass that bit 4
            // triggers covers bits 1 and 2 as well.
            this.mDirtyFlags = 4L;
        }
        ((DialogButtonBaseBinding)this.primaryView).invalidateAll();
        ((DialogButtonBaseBinding)this.secondaryView).invalidateAll();
        // One request covers the nested buttons too, since executeBindings runs both nested
        // passes.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        // Slot 0, the primary button, sets bit 1 and slot 1, the secondary button, sets bit 2, and
        // only for field id 0. Anything else returns false.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            object = (DialogButtonBaseBinding)object;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            }
        } else {
            object = (DialogButtonBaseBinding)object;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Accepts every variable id; this layout stores none.
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
        // The superclass is updated first, and then the same owner is given to both nested
        // bindings.
        super.setLifecycleOwner(lifecycleOwner);
        ((DialogButtonBaseBinding)this.primaryView).setLifecycleOwner(lifecycleOwner);
        ((DialogButtonBaseBinding)this.secondaryView).setLifecycleOwner(lifecycleOwner);
    }
}
