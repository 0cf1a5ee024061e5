/*
 * Binds a QR scanning screen to a ScanCodeViewModel, whose two StateFlows, a Boolean UI state and
 * an EvseResult state, decide which view groups, texts, torch icon and animation state are shown.
 * Setting the model or a flow change marks dirty bits (1 UI state, 2 result flow, 4 model, 8
 * full), and executeBindings re-reads the flows, re-registers them with ObservableBinder and
 * updates only the views whose masks match. The close and settings views call onAction through two
 * ActionListenerImpl instances, which forward to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.ui.helpers.ViewExtensions;
import app.evse.flow.EvseResult;
import app.evse.flow.Success;
import Bindings.BindingUtil;
import Bindings.ObservableBinder;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.qr.ScanCodeViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;
import kotlinx.coroutines.flow.StateFlow;
import callback.ActionListener;
import callback.ActionListenerImpl;
import app.databinding.TextBinding;

public final class QrScannerBinding2 extends QrScannerBinding implements ActionListener {
    /**
     * Starts with every bit set; the constructor only requests a rebind, so the first pass sees
     * bit 8 and attaches the click callbacks and the animation.
     */
    public long dirtyFlags = -1L;
    public final ActionListenerImpl closeCallback;
    public final ActionListenerImpl settingsCallback;
    /**
     * Maps six view ids to slots 8 to 13 of the 14-slot array built by mapBindings, so those views
     * are found by id.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(2131363928, 8);
        idMap.put(2131362708, 9);
        idMap.put(2131363929, 10);
        idMap.put(2131362823, 11);
        idMap.put(2131363696, 12);
        idMap.put(2131363695, 13);
    }

    public QrScannerBinding2(View view) {
        this(view, BindingUtil.mapBindings(view, 14, null, idMap));
    }

    private QrScannerBinding2(View view, Object[] bindings) {
        super(null, view, (CommonText) bindings[7], (Button) bindings[5], (CommonImageView) bindings[9], (CommonImageView) bindings[1], (MelranexAnimationView) bindings[2], (CommonLinearLayout) bindings[11], (Group) bindings[3], (Group) bindings[6], (CommonText) bindings[4], (DecoratedBarcodeView) bindings[8]);
        this.closeText.setTag(null);
        this.settingsButton.setTag(null);
        this.torchIcon.setTag(null);
        this.videoAnimation.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.activeGroup.setTag(null);
        this.inactiveGroup.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        // The callbacks are created before requestRebind because the first executeBindings pass
        // hands them to the close and settings views; source ids 2 and 1 are the values onAction
        // switches on.
        this.closeCallback = new ActionListenerImpl(this, 2);
        this.settingsCallback = new ActionListenerImpl(this, 1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (149 == variableId) {
            setViewModel((ScanCodeViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ScanCodeViewModel scanCodeViewModel) {
        this.viewModel = scanCodeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(149);
        // Bit 4 is marked and then overwritten by invalidateAll with 8, which every mask in
        // executeBindings includes, so a new model rebinds everything, re-registers both flows and
        // re-attaches the callbacks.
        invalidateAll();
    }

    @Override
    public final void onAction(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ScanCodeViewModel scanCodeViewModel = this.viewModel;
                if (scanCodeViewModel != null) {
                    scanCodeViewModel.close();
                    return;
                }
                return;
            }
            return;
        }
        ScanCodeViewModel scanCodeViewModel = this.viewModel;
        if (scanCodeViewModel != null) {
            scanCodeViewModel.openSettings();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScanCodeViewModel viewModel = this.viewModel;
        String animationFile;
        if ((dirtyFlags & 8) != 0) {
            animationFile = "loading170.json";
        } else {
            animationFile = null;
        }
        boolean active;
        boolean inactive;
        String buttonText;
        String statusMessage;
        boolean success;
        StateFlow uiState;
        Boolean uiStateValue;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 (UI state, model or full) re-fetches the UI state flow and registers it as
            // local field 0, the id onFieldChange routes to the UI state handler.
            long uiStateFlags = dirtyFlags & 13;
            if (uiStateFlags != 0) {
                if (viewModel != null) {
                    uiState = viewModel.getUiState();
                } else {
                    uiState = null;
                }
                ObservableBinder.bind(this, 0, uiState);
                if (uiState != null) {
                    uiStateValue = (Boolean) uiState.getValue();
                } else {
                    uiStateValue = null;
                }
                active = BindingUtil.safeUnbox(uiStateValue);
                inactive = !active;
                if (uiStateFlags != 0) {
                    if (inactive) {
                        dirtyFlags |= 640;
                    } else {
                        dirtyFlags |= 320;
                    }
                }
                // inactive, the negation of the UI state, picks one string of each resource pair
                // for the status message and the settings button label.
                if (inactive) {
                    statusMessage = this.statusText.getResources().getString(2132018146);
                } else {
                    statusMessage = this.statusText.getResources().getString(2132018147);
                }
                buttonText = this.settingsButton.getResources().getString(inactive ? 2132017787 : 2132017617);
            } else {
                active = false;
                inactive = false;
                statusMessage = null;
                buttonText = null;
                uiState = null;
                uiStateValue = null;
            }
            kotlinx.coroutines.flow.MutableStateFlow stateFlow;
            // The result flow is re-read whenever any of the four bits is set and registered as
            // local field 1, matching the routing in onFieldChange.
            if (viewModel != null) {
                stateFlow = viewModel.getStateFlow();
            } else {
                stateFlow = null;
            }
            ObservableBinder.bind(this, 1, stateFlow);
            // This is false for a null flow, a null value, or any result other than
            // Success.
            success = (stateFlow != null ? (EvseResult) stateFlow.getValue() : null) instanceof Success;
            if ((dirtyFlags & 15) != 0) {
                if (success) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            success = false;
            statusMessage = null;
            uiState = null;
            buttonText = null;
            uiStateValue = null;
            active = false;
            inactive = false;
        }
        boolean torchVisible;
        // A successful result needs the UI state even when only the result flow changed. Example:
        // a result emission alone gives bit 2, so mask 13 is zero and active stays false, but a
        // Success value adds bit 32 and this block fetches the UI state, so the torch follows its
        // current value.
        if ((32 & dirtyFlags) != 0) {
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            }
            torchVisible = false;
            ObservableBinder.bind(this, 0, uiState);
            if (uiState != null) {
                uiStateValue = (Boolean) uiState.getValue();
            }
            active = BindingUtil.safeUnbox(uiStateValue);
        } else {
            torchVisible = false;
        }
        long stateFlags = 15 & dirtyFlags;
        // The torch is only shown after a successful result while the UI state is active.
        if (stateFlags != 0 && success) {
            torchVisible = active;
        }
        // Bit 8, set by invalidateAll and by the initial all-ones value, attaches the click
        // callbacks and starts the looping animation with the fixed file name.
        if ((8 & dirtyFlags) != 0) {
            ViewExtensions.setOnClickCallback(this.closeText, this.closeCallback);
            ViewExtensions.setOnClickCallback(this.settingsButton, this.settingsCallback);
            ViewExtensions.setLoopingAnimation(this.videoAnimation, animationFile);
        }
        if ((dirtyFlags & 13) != 0) {
            TextBinding.setText(this.settingsButton, buttonText);
            // activeGroup receives the boxed UI state value as read, while inactiveGroup receives
            // the unboxed negation.
            ViewExtensions.setVisibleOrGone(this.activeGroup, uiStateValue);
            ViewExtensions.setVisibleOrGone(this.inactiveGroup, inactive);
            TextBinding.setText(this.statusText, statusMessage);
        }
        // Torch icon visibility and whether the animation plays share one value, updated whenever
        // any of bits 1, 2, 4 or 8 was set.
        if (stateFlags != 0) {
            ViewExtensions.setVisibleOrGone(this.torchIcon, torchVisible);
            ViewExtensions.setAnimationActive(this.videoAnimation, torchVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than ORing it, since bit 8 lies inside masks 13 and 15 and also
            // selects the one-time setup.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the UI state flow and 1 the result flow, as registered in
        // executeBindings; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelStateFlow((StateFlow) object, fieldId);
        }
        return onChangeViewModelUiState((StateFlow) object, fieldId);
    }

    private boolean onChangeViewModelUiState(StateFlow uiState, int fieldId) {
        // Only fieldId 0 counts as a change; it marks bit 1 so the next pass re-reads the UI state
        // texts and groups.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelStateFlow(StateFlow stateFlow, int fieldId) {
        // The result flow works the same way but marks bit 2, which re-evaluates success and the
        // torch.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
