/*
 * Binds an AuthenticationForgottenPasswordViewModel to a back button, a login button and a
 * ProfileEditText email input. setAuthModel, or a change in one of the model's flows, sets a dirty
 * bit; executeBindings then takes and clears the bits under the lock and refreshes only the views
 * whose sources changed. The mutable email flow and the ui state flow are registered under local
 * field ids 0 and 1, and their changes come back through onFieldChange. The two click callbacks
 * are created once and reused, and only their model reference is replaced.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.FlowBindings;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.refactor.authentication.AuthenticationForgottenPasswordViewModel;
import app.ui.helpers.ViewExtensions;

public final class AuthFormBinding2 extends ProfileEditBinding5 {
    /**
     * Pairs two view ids with slots 4 and 5 of the array from mapBindings; the constructor itself
     * reads slots 0 to 3.
     */
    @NonNull
    public static final SparseIntArray viewIdsMap;

    @Nullable
    public AuthActionCallback emailWatcher;

    @Nullable
    public AuthActionCallback passwordWatcher;

    /**
     * Attached to emailInput only on a full bind (bit 8), not when the model changes.
     */
    @NonNull
    public final ListenerCallback callback = new ListenerCallback(this, 7);

    /**
     * The constructor's invalidateAll replaces this starting value with 8 before the first bind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131363879, 4);
        viewIdsMap.put(2131363815, 5);
    }

    public AuthFormBinding2(
            View root) {
        this(root, mapBindings(root, 6, null, viewIdsMap));
    }

    private AuthFormBinding2(View root, Object[] bindings) {
        super(
                null, root,
                (ImageButton) bindings[1],
                (Button) bindings[3],
                (ProfileEditText) bindings[2]);
        backButton.setTag(null);
        loginButton.setTag(null);
        emailInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId,
            @Nullable Object object) {
        boolean handled = true;
        // Only variable id 146 is accepted. The object is cast, so a value of another type throws
        // ClassCastException, and other ids return false without side effects.
        if (146 == variableId) {
            setAuthModel((AuthenticationForgottenPasswordViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setAuthModel(
            @Nullable AuthenticationForgottenPasswordViewModel authModel) {
        // The field is written before the lock is taken; only the dirty-bit update is
        // synchronized.
        this.authModel = authModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under one lock means a change that arrives during the pass sets
            // a fresh bit for the next pass instead of being cleared by this one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Dirty bits: 1 account flow, 2 UI state, 4 view model, 8 initial binding
        @Nullable AuthenticationForgottenPasswordViewModel authModel = this.authModel;
        boolean enableState = false;
        AuthActionCallback loginAction;
        AuthActionCallback forgotPasswordAction;
        @Nullable String email = null;

        if (((flags & 15) != 0)) {

            // Mask 12 means the model was replaced or a full bind is pending; with no model both
            // callbacks stay null, so the buttons get null click callbacks.
            if (((flags & 12) != 0)
                    && authModel != null) {
                loginAction = this.emailWatcher;
                if (loginAction == null) {
                    loginAction = new AuthActionCallback(1);
                    this.emailWatcher = loginAction;
                }
                loginAction.authModel = authModel;


                forgotPasswordAction = this.passwordWatcher;
                if (forgotPasswordAction == null) {
                    forgotPasswordAction = new AuthActionCallback(0);
                    this.passwordWatcher = forgotPasswordAction;
                }
                forgotPasswordAction.authModel = authModel;


            } else {
                forgotPasswordAction = null;
                loginAction = null;
            }

            // Mask 13 adds the email flow bit: the flow is re-registered under slot 0 and its
            // current value is read. Example: flags 1 (email changed) passes 13 but fails 12 and
            // 14, so only the text is refreshed.
            if (((flags & 13) != 0)) {

                @Nullable kotlinx.coroutines.flow.MutableStateFlow accountFlow = (authModel != null) ? authModel.getMutableEmailFlow() : null;
                FlowBindings.updateRegistration(this, 0, accountFlow);

                email = accountFlow != null ? (String) accountFlow.getValue() : null;

            }

            // Mask 14 adds the ui state bit; the value is cast to Boolean and drives whether the
            // login button is enabled.
            if (((flags & 14) != 0)) {

                @Nullable StateFlow uiState = (authModel != null) ? authModel.getUiState() : null;
                FlowBindings.updateRegistration(this, 1, uiState);

                Boolean enabled = uiState != null ? (Boolean) uiState.getValue() : null;
                enableState = safeUnbox(enabled);

            }
        } else {
            forgotPasswordAction = null;
            loginAction = null;
        }

        // View updates use the same masks as the reads above, so a view is touched only when its
        // source was read in this pass.
        if (((flags & 12) != 0)) {
            // The kind 1 callback cached in emailWatcher goes to backButton, and the kind 0
            // callback cached in passwordWatcher goes to loginButton.
            ViewExtensions.setOnClickCallback(backButton, loginAction);
            ViewExtensions.setOnClickCallback(loginButton, forgotPasswordAction);
        }
        if (((flags & 14) != 0)) {
            loginButton.setEnabled(enableState);
        }
        if (((flags & 13) != 0)) {
            emailInput.setText(email);
        }
        if (((flags & 8) != 0)) {
            emailInput.bindAttrChange(callback);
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
            // Assigns rather than ORs. Bit 8 is inside masks 12, 13, 14 and 15, so a full bind
            // refreshes every view and also attaches the edit callback.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId,
            int fieldId,
            @Nullable Object object) {
        // Local field ids match the slots given to updateRegistration: 0 is the email flow and 1
        // is the ui state; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeAuthModelAccountFlow((MutableStateFlow) object, fieldId);
            }
            case 1: {
                return onChangeAuthModelUiState((StateFlow) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeAuthModelAccountFlow(
            MutableStateFlow observable,
            int field) {
        // Only field id 0 marks the flow dirty; other ids are reported unhandled and set no bit.
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAuthModelUiState(StateFlow observable,
            int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
