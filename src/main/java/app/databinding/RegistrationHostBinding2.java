/*
 * Binds a RegistrationContainerViewModel to a back button and a close button in a layout that also
 * holds a fragment container and a progress indicator. setRegistrationModel sets dirty bit 1 and
 * invalidateAll sets bit 2, each requesting a rebind. executeBindings takes and clears the bits
 * under the lock and, when either is set, attaches two cached HostActionRunnable callbacks that
 * point at the current model. No observable fields are registered, so only a new model or a full
 * invalidation refreshes the clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import fi.melranex.customview.MelranexProgressBarIndicatorView;
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel;
import app.ui.helpers.ViewExtensions;

public final class RegistrationHostBinding2 extends RegistrationHostBinding {
    /**
     * Pairs three view ids with slots 3, 4 and 5; the constructor reads slots 0, 1, 2, 4 and 5.
     */
    @NonNull
    public static final SparseIntArray viewIdsMap;

    /**
     * Holds the kind 1 runnable, which calls close and is attached to closeButton.
     */
    public HostActionRunnable backAction;

    /**
     * Holds the kind 0 runnable, which pops navigation and is attached to backButton.
     */
    public HostActionRunnable nextAction;

    /**
     * invalidateAll in the constructor replaces this starting value with 2 before the first bind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131362117, 3);
        viewIdsMap.put(2131362585, 4);
        viewIdsMap.put(2131363167, 5);
    }

    public RegistrationHostBinding2(View root) {
        this(root, mapBindings(root, 6, null, viewIdsMap));
    }

    private RegistrationHostBinding2(View root, Object[] bindings) {
        super(
                null, root,
                (ImageButton) bindings[1],
                (ImageButton) bindings[2],
                (FragmentContainerView) bindings[4],
                (MelranexProgressBarIndicatorView) bindings[5]);
        backButton.setTag(null);
        closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId,
            @Nullable Object object) {
        boolean handled = true;
        // Only variable id 146 is accepted. The object is cast, so another type throws
        // ClassCastException, and other ids return false.
        if (146 == variableId) {
            setRegistrationModel((RegistrationContainerViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setRegistrationModel(
            @Nullable RegistrationContainerViewModel registrationModel) {
        this.registrationModel = registrationModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Dirty bits: 1 view model, 2 initial binding
        @Nullable RegistrationContainerViewModel registrationModel = this.registrationModel;
        // Mask 3 matches a model change (bit 1) or a full bind (bit 2); with flags 0 the pass does
        // nothing.
        long modelFlags = flags & 3;
        @Nullable HostActionRunnable closeRunnable;
        @Nullable HostActionRunnable popRunnable;
        // Example: after setRegistrationModel(null) the flags are 1, modelFlags is 1 and the model
        // is null, so both buttons receive null callbacks instead of keeping the old ones.
        if (modelFlags != 0 && registrationModel != null) {
            closeRunnable = this.backAction;
            if (closeRunnable == null) {
                closeRunnable = new HostActionRunnable(1);
                this.backAction = closeRunnable;
            }
            // The runnables are reused across passes and only their host is swapped, so a click
            // acts on the model from the latest pass.
            closeRunnable.host = registrationModel;
            popRunnable = this.nextAction;
            if (popRunnable == null) {
                popRunnable = new HostActionRunnable(0);
                this.nextAction = popRunnable;
            }
            popRunnable.host = registrationModel;
        } else {
            closeRunnable = null;
            popRunnable = null;
        }

        if (modelFlags != 0) {
            ViewExtensions.setOnClickCallback(backButton, popRunnable);
            ViewExtensions.setOnClickCallback(closeButton, closeRunnable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId,
            int fieldId,
            @Nullable Object object) {
        // Nothing is registered for observation, so every field change is reported unhandled.
        return false;
    }
}
