/*
 * Binds the current-limit dialog: a root ConstraintLayout, title and message texts, and one
 * included alert-button layout whose binding is held as state. The constructor maps the inflated
 * views into four slots, registers the included binding as contained and forces a first full bind.
 * On that bind, executeBindings gives the included binding the ACTIVATED button type and a
 * resource string, then lets it run its own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each passed down to the included binding so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import Bindings.BindingUtil;
import fi.melranex.R;
import fi.melranex.ui.base.BaseDialog.ButtonType;
import layouts.IncludedViewsMap;

public final class CurrentLimitDialogBinding extends StateHolderBinding  {

    public static final IncludedViewsMap INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // There are four slots. Slot 0 is the root, slot 1 is the included button layout (declared
        // by setIncludes on root slot 0), slot 2 is the title and slot 3 is the message.
        INCLUDES = new IncludedViewsMap(4);
        final String[] includedLayouts = {
                "dialog_current_limit_alert_button",
        };
        INCLUDES.setIncludes(0, new int[]{1}, new int[]{R.layout.dialog_current_limit_alert_button}, includedLayouts);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.message, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this value with 4.
     */
    public long dirtyFlags = -1;

    public CurrentLimitDialogBinding(final View rootView) {
        this(rootView, BindingUtil.mapBindings(rootView, 4, CurrentLimitDialogBinding.INCLUDES, CurrentLimitDialogBinding.VIEW_IDS));
    }
    private CurrentLimitDialogBinding(final View rootView, final Object[] bindings) {
        // Slot 1 holds the included layout's binding object, which the base class receives.
        super(null, rootView, (DialogButtonBaseBinding) bindings[1]);

        if (state != null) {
            setContainedBinding(state);
        }
        final TextView message = (TextView) bindings[3];
        final TextView title = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Sets bit 4 so the first executeBindings pushes the button type and text into the
        // included layout.
        invalidateAll();
    }


    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean state = false;
        switch (variableId) {
            // Only variable id 16 is accepted, and any other id returns false. The value is cast
            // to ButtonType, so a value of another type throws ClassCastException.
            case 16 :
                final ButtonType buttonType = (ButtonType) variable;
                state = true;
        }
        return state;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = CurrentLimitDialogBinding.this.dirtyFlags;
            CurrentLimitDialogBinding.this.dirtyFlags = 0;
        }
        // Bit 4 is set only by invalidateAll, so the button type and text are written on full
        // rebinds only.
        if ((dirtyFlags & 4) != 0) {
            state.setButtonType(ButtonType.ACTIVATED);
            state.setText(rootView.getResources().getString(2132017444));
        }
        // Runs on every call, so pending changes inside the included layout are applied even when
        // this binding has none of its own bits set.
        state.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (CurrentLimitDialogBinding.this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has work queued.
        return (state.hasPendingBindings());
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            CurrentLimitDialogBinding.this.dirtyFlags = 4;
        }
        // Passes the invalidation down so the included layout also rebinds from scratch.
        state.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included button binding, and changes to it go to
                // onChangeState.
                return onChangeState((DialogButtonBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(final DialogButtonBaseBinding state, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the included binding is handled; it sets bit 1 and returns true.
            // Other ids return false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            default: return false;
        }
    }
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle.
        state.setLifecycleOwner(lifecycleOwner);
    }
}
