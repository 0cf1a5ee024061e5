/*
 * Binds a privacy and legal permission screen, made of four text views and two included permission
 * checkbox bindings, to PrivacyAndLegalPermissionViewModel. executeBindings reads the
 * analytics-consent, communications and permission-state flows and observes them in slots 0, 3 and
 * 4. It uses them to enable the two checkboxes and to show or hide the date, version and second
 * checkbox. A full bind sets texts, resource-driven visibility and the checkbox listeners, and
 * each pass ends by flushing both included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.FlowBindings;
import app.ui.helpers.ViewExtensions;
import fi.melranex.features.profile.legal.PrivacyAndLegalPermissionViewModel;
import kotlinx.coroutines.flow.StateFlow;
import includes.IncludedViewsMap;

public final class LegalPermissionBinding extends LegalBinding {
    /**
     * Seven slots: the root at slot 0 includes permission_checkbox twice, at slots 5 and 6.
     */
    public static final IncludedViewsMap INCLUDES = new IncludedViewsMap(7);
    /**
     * The listener last handed to bindListener for firstLink; it stays null until the first full
     * bind finishes.
     */
    public LegalConsentUpdater accountCallback;
    public LegalConsentUpdater emailCallback;
    /**
     * Built once and reused on every full bind.
     */
    public final LegalConsentUpdater accountListener = new LegalConsentUpdater(this, 0);
    public final LegalConsentUpdater emailListener = new LegalConsentUpdater(this, 1);
    /**
     * Bits: 0x1 analytics flow, 0x2 and 0x4 the two included bindings, 0x8 communications flow,
     * 0x10 permission-state flow, 0x20 view model set, 0x40 full bind. It starts with all bits
     * set, and the constructor's invalidateAll replaces it with 0x40.
     */
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"permission_checkbox", "permission_checkbox"};
        INCLUDES.setIncludes(0, new int[]{5, 6}, new int[]{2131558720, 2131558720}, layouts);
    }

    public LegalPermissionBinding(@NonNull final View root) {
        this(root, mapBindings(root, 7, INCLUDES, null));
    }

    // The views are mapped once and handed on from the public constructor.
    private LegalPermissionBinding(final View root, final Object[] bindings) {
        // Slots 1 to 4 are text views, and slots 5 and 6 are the included checkbox bindings.
        super(null, root, (TextView) bindings[3], (FormFieldsBinding) bindings[6], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[2], (FormFieldsBinding) bindings[5]);
        titleText.setTag((Object)null);
        // Each included binding is registered only when present.
        if (firstLink != null) {
            setContainedBinding(firstLink);
        }
        bodyText.setTag((Object)null);
        dateText.setTag((Object)null);
        versionText.setTag((Object)null);
        if (secondLink != null) {
            setContainedBinding(secondLink);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 149 is accepted; others return false.
        if (149 == n) {
            this.setViewModel((PrivacyAndLegalPermissionViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final PrivacyAndLegalPermissionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in all three flow masks, so a new view model re-reads and re-observes every
            // flow.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(149);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PrivacyAndLegalPermissionViewModel viewModel = this.viewModel;
        Boolean b2 = null;
        Boolean b3 = null;
        Boolean b5 = null;
        // 0x79 is the union of the three flow masks 0x61, 0x68 and 0x70; each pairs one flow bit
        // with 0x20 and 0x40.
        if ((0x79L & dirtyFlags) != 0x0L) {
            Boolean b;
            if ((dirtyFlags & 0x61L) != 0x0L) {
                StateFlow analyticsConsentGranted;
                if (viewModel != null) {
                    analyticsConsentGranted = viewModel.analyticsConsentGranted;
                }
                else {
                    analyticsConsentGranted = null;
                }
                // Slot 0 matches onFieldChange case 0, which sets 0x1 when this flow emits.
                FlowBindings.observe(this, 0, analyticsConsentGranted);
                if (analyticsConsentGranted != null) {
                    b = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)analyticsConsentGranted).getValue();
                }
                else {
                    b = null;
                }
            }
            else {
                b = null;
            }
            Boolean b4;
            // Example: communicationsEnabled emits and onFieldChange sets 0x8, so among the flow
            // bindings only this branch and secondLink.setEnabled run.
            if ((dirtyFlags & 0x68L) != 0x0L) {
                StateFlow communicationsEnabled;
                if (viewModel != null) {
                    communicationsEnabled = viewModel.communicationsEnabled;
                }
                else {
                    communicationsEnabled = null;
                }
                FlowBindings.observe(this, 3, communicationsEnabled);
                if (communicationsEnabled != null) {
                    b4 = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)communicationsEnabled).getValue();
                }
                else {
                    b4 = null;
                }
            }
            else {
                b4 = null;
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                StateFlow permissionState;
                if (viewModel != null) {
                    permissionState = viewModel.permissionState;
                }
                else {
                    permissionState = null;
                }
                FlowBindings.observe(this, 4, permissionState);
                if (permissionState != null) {
                    // b2 stays null when there is no view model, and that null is what the three
                    // visibility calls receive.
                    b2 = (Boolean)permissionState.getValue();
                }
            }
            // Copies the block-local values out so the view updates below can use them.
            b3 = b4;
            b5 = b;
        }
        final long initialBind = 0x40L & dirtyFlags;
        if (initialBind != 0x0L) {
            // Title, first checkbox and body visibility all read the same boolean resource, so
            // they change only on a full bind.
            ViewExtensions.setVisibleOrGone(this.titleText, this.titleText.getResources().getBoolean(2131034201));
            ViewExtensions.setVisibleOrGone(this.firstLink.root, this.root.getResources().getBoolean(2131034201));
            // The previous listener is passed along with the new one. On the first full bind the
            // previous one is null, because the fields are assigned only at the end of this
            // method.
            bindListener(this.firstLink, this.accountCallback, this.accountListener);
            this.firstLink.setText(this.root.getResources().getString(2132018619));
            ViewExtensions.setVisibleOrGone(this.bodyText, this.bodyText.getResources().getBoolean(2131034201));
            bindListener(this.secondLink, this.emailCallback, this.emailListener);
            this.secondLink.setText(this.root.getResources().getString(2132017410));
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            this.firstLink.setEnabled(b5);
        }
        // One permission-state value shows or hides the date, version and second checkbox
        // together.
        if ((0x70L & dirtyFlags) != 0x0L) {
            ViewExtensions.setVisibleOrGone(this.dateText, b2);
            ViewExtensions.setVisibleOrGone(this.versionText, b2);
            ViewExtensions.setVisibleOrGone(this.secondLink.root, b2);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            this.secondLink.setEnabled(b3);
        }
        if (initialBind != 0x0L) {
            // Recorded after the bindListener calls so that the next full bind passes these as the
            // previous listeners.
            this.accountCallback = this.accountListener;
            this.emailCallback = this.emailListener;
        }
        // Both included bindings are flushed on every pass, after this pass has set their text and
        // enabled state.
        this.secondLink.executeBindingsInternal();
        this.firstLink.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        return this.secondLink.hasPendingBindings() || this.firstLink.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask executeBindings uses, so it alone forces a full rebind.
            this.dirtyFlags = 64L;
        }
        this.secondLink.invalidateAll();
        this.firstLink.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        final boolean b = false;
        boolean b2 = false;
        // Only a change whose second argument is 0 sets a bit; other values and unknown slots
        // return false.
        switch (n) {
            default: {
                b2 = b;
                break;
            }
            case 4: {
                final StateFlow booleanStateFlow = (StateFlow)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                final StateFlow observableValue2 = (StateFlow)o;
                b2 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                final FormFieldsBinding formFieldsBinding = (FormFieldsBinding)o;
                b2 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                final FormFieldsBinding formFieldsBinding2 = (FormFieldsBinding)o;
                b2 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 0: {
                final StateFlow observableValue3 = (StateFlow)o;
                b2 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
        }
        return b2;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final androidx.lifecycle.y_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner.
        this.secondLink.setLifecycleOwner(lifecycleOwner);
        this.firstLink.setLifecycleOwner(lifecycleOwner);
    }
}
