/*
 * Copies a value the user changed in a view back into the bound model, for one of three binding
 * types chosen by kind. run casts binding by kind alone, so each callback must be built with the
 * binding class its kind expects. When the model or its state flow is null, the value is dropped.
 */
package app.databinding;

import Bindings.BindingUtil;
import binding.InverseChangeListener;
import fi.melranex.features.auth.ForgottenPasswordViewModel;
import fi.melranex.features.odometer.OdometerSettingsViewModel;

public final class BindingCallback extends InverseChangeListener {
    public final BindingUtil binding;

    /**
     * 0 selects the AuthScrollBinding path, 1 the SettingsRowBinding path and any other value the
     * PermissionCheckboxBinding path; a kind that does not match the binding's class fails in run
     * with a ClassCastException.
     */
    public final int kind;

    public BindingCallback(BindingUtil binding, int i, int kind) {
        super(i);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BindingUtil binding = this.binding;
        switch (kind) {
            case 0: {
                AuthScrollBinding authFormBinding = (AuthScrollBinding) binding;
                String str = String.valueOf(authFormBinding.header.inputField.getText());
                ForgottenPasswordViewModel forgottenPasswordViewModel = authFormBinding.viewModel;
                // The flow is written only when both the model and its flow are present, so a text
                // edit made before setViewModel runs is not stored anywhere.
                if (forgottenPasswordViewModel != null) {
                    kotlinx.coroutines.flow.MutableStateFlow inputState = forgottenPasswordViewModel.inputState;
                    if (inputState != null) {
                        inputState.setValue(str);
                    }
                }
                return;
            }
            case 1: {
                SettingsRowBinding settingsRowBinding = (SettingsRowBinding) binding;
                boolean z = settingsRowBinding.settingsRow.checkedState;
                OdometerSettingsViewModel odometerSettingsViewModel = settingsRowBinding.odometer;
                if (odometerSettingsViewModel != null) {
                    kotlinx.coroutines.flow.MutableStateFlow enabledState = odometerSettingsViewModel.enabledState;
                    if (enabledState != null) {
                        // The checked state is boxed to fit the Boolean flow; a MutableStateFlow
                        // does not notify collectors when the new value equals the current one.
                        Boolean bool = z;
                        enabledState.setValue(bool);
                    }
                }
                return;
            }
            default: {
                PermissionCheckboxBinding permissionCheckboxBinding = (PermissionCheckboxBinding) binding;
                // The view's boolean is boxed so equals can compare it with checked, which may be
                // null; a null checked value always counts as a change.
                Boolean isChecked = permissionCheckboxBinding.includedCheckbox.checkBox.isChecked();
                // Only a change is copied back: setting the same value would rebind the row forever.
                if (!isChecked.equals(permissionCheckboxBinding.checked)) {
                    permissionCheckboxBinding.setChecked(isChecked);
                }
                return;
            }
        }
    }
}
