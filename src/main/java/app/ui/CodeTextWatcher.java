/*
 * TextWatcher for the manual code entry screen. On every edit it writes CodeAcceptedState into the
 * view model's codeFlow. When the text reaches full length, it hides the keyboard and passes the
 * entered code to submitCode.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.IxreTraBinding3;

import app.ui.helpers.KeyboardUtils;

import fi.melranex.features.ixretra.HomeSetupEnterCodeManuallyFragment;
import fi.melranex.features.ixretra.HomeSetupViewModel;

public final class CodeTextWatcher implements TextWatcher {
    public final IxreTraBinding3 binding;
    public final HomeSetupEnterCodeManuallyFragment fragment;

    public CodeTextWatcher(HomeSetupEnterCodeManuallyFragment homeSetupEnterCodeManuallyFragment, IxreTraBinding3 ixreTraBinding3) {
        this.fragment = homeSetupEnterCodeManuallyFragment;
        this.binding = ixreTraBinding3;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This runs before the length check, so every keystroke resets codeFlow, including
        // deletions and partial input.
        this.fragment.getViewModel().codeFlow.setValue(CodeAcceptedState.INSTANCE);
        // The code is submitted once all 12 characters have been entered.
        if (charSequence == null || charSequence.length() != 12) {
            return;
        }
        IxreTraBinding3 ixreTraBinding3 = this.binding;
        KeyboardUtils.hideKeyboard(ixreTraBinding3.getRoot(), null);
        // The code is read from the binding's input field, not from charSequence. Deleting back to
        // exactly 12 characters submits the code again.
        String valueOf = String.valueOf(ixreTraBinding3.codeInput.getText());
        if (valueOf.length() > 0) {
            this.fragment.getViewModel().submitCode(valueOf);
        }
    }
}
