/*
 * Binds the password-creation form to its view model through a bit mask of pending changes.
 * Setters, flow callbacks and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the views whose
 * bits are set. It reads the view model's UI state flow and password input flow to refresh the
 * submit button, hint, error text and password field.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.registration.ui.CreatePasswordUiModel;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.refactor.registration.createpassword.RegistrationCreatePasswordViewModel;

public final class CreatePasswordFormBinding extends CreatePasswordBinding {
    /**
     * Maps one view id to slot 5 of the six-slot bindings array read in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public ClickAction mHandler;
    public final ListenerCallback passwordCallback = new ListenerCallback(this, 11);
    /**
     * Bits are 1 for a UI state flow change, 2 for a password flow change, 4 for a replaced view
     * model and 8 for a full refresh. The constructor's invalidateAll replaces the starting -1
     * with 8.
     */
    public long mDirtyFlags = -1;

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (146 != i) {
            return false;
        }
        setViewModel((RegistrationCreatePasswordViewModel) obj);
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363855, 5);
    }

    @Override
    public final void setViewModel(RegistrationCreatePasswordViewModel registrationCreatePasswordViewModel) {
        this.mViewModel = registrationCreatePasswordViewModel;
        // Bit 4 alone makes executeBindings refresh every view that depends on the view model. It
        // does not reattach the password listener, which needs bit 8.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    public CreatePasswordFormBinding(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 6, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private CreatePasswordFormBinding(View view, Object[] bindings) {
        // Slot order is 0 root ConstraintLayout, 1 password field, 2 hint text, 3 error text and 4
        // submit button.
        super(null, view, (Button) bindings[4], (ProfileEditText) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        TextView textView = (TextView) bindings[5];
        this.submitButton.setTag(null);
        this.passwordField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.hintView.setTag(null);
        this.errorView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the mask under the lock means a change flagged during this pass
            // is kept for the next rebind instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegistrationCreatePasswordViewModel registrationCreatePasswordViewModel = this.mViewModel;
        boolean z = false;
        int i;
        ClickAction clickAction;
        String str;
        String str2;
        SpannableStringBuilder spannableStringBuilder;
        if ((j & 15) != 0) {
            uiState: {
                // Masks pick what to refresh: 13 (bits 1, 4, 8) for UI state, 12 (4, 8) for the
                // click handler, 14 (2, 4, 8) for the password text and 8 for the listener. For
                // example, a password-flow change sets only bit 2, so j is 2 and only the password
                // text is set.
                if ((j & 13) != 0) {
                    StateFlow observableValue = registrationCreatePasswordViewModel != null ? registrationCreatePasswordViewModel.getUiState() : null;
                    Bindings.ObservableBinder.updateFlowRegistration(this, 0, observableValue);
                    CreatePasswordUiModel createPasswordUiModel = observableValue != null ? (CreatePasswordUiModel) observableValue.getValue() : null;
                    if (createPasswordUiModel != null) {
                        spannableStringBuilder = createPasswordUiModel.getHelperText();
                        i = createPasswordUiModel.getInstructionTextStyle();
                        str2 = createPasswordUiModel.getDescriptionText();
                        z = createPasswordUiModel.getNextEnable();
                        break uiState;
                    }
                }
                // Reached when this pass skips the UI state or it is null. These defaults are
                // applied only under mask 13, giving a disabled button, null texts and style 0.
                z = false;
                i = 0;
                spannableStringBuilder = null;
                str2 = null;
            }
            if ((j & 12) != 0 && registrationCreatePasswordViewModel != null) {
                // One ClickAction is created lazily and reused; each pass only retargets it at the
                // current view model.
                clickAction = this.mHandler;
                if (clickAction == null) {
                    clickAction = new ClickAction(10);
                    this.mHandler = clickAction;
                }
                clickAction.mTarget = registrationCreatePasswordViewModel;
            } else {
                clickAction = null;
            }
            if ((j & 14) != 0) {
                MutableStateFlow observableFlag = registrationCreatePasswordViewModel != null ? registrationCreatePasswordViewModel.getPasswordInput() : null;
                Bindings.ObservableBinder.updateFlowRegistration(this, 1, observableFlag);
                if (observableFlag != null) {
                    str = (String) ((kotlinx.coroutines.flow.MutableStateFlow) observableFlag).getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            i = 0;
            str2 = null;
            str = null;
            clickAction = null;
            spannableStringBuilder = null;
        }
        if ((j & 13) != 0) {
            this.submitButton.setEnabled(z);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, spannableStringBuilder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, str2);
            if (Bindings.BindingUtil.sdkVersion >= 23) {
                this.errorView.setTextAppearance(i);
            }
        }
        if ((j & 12) != 0) {
            app.ui.helpers.ViewExtensions.setOnClickCallback(this.submitButton, clickAction);
        }
        if ((j & 14) != 0) {
            this.passwordField.setText(str);
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation, not on every change.
        if ((j & 8) != 0) {
            this.passwordField.bindAttrChange(this.passwordCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces every pending bit with 8. Bit 8 by itself still passes
            // all four masks in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MutableStateFlow observableFlag = (MutableStateFlow) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        }
        StateFlow observableValue = (StateFlow) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }
}
