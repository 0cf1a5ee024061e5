/*
 * Copies the current text of one of the owner's two input fields into a state flow on its view
 * model. kind 0 picks the password field and its flow; every other value picks the email field. If
 * the view model or the flow is null, the text is not recorded, but the field still shows it.
 */
package app.databinding;

import fi.melranex.refactor.authentication.AuthenticationLoginViewModel;

public final class AuthFlowEmitter implements Bindings.TextChangeListener {
    /**
     * 0 selects the password field. Every other value, for example 1, selects the email field.
     */
    public final int kind;
    public final AuthFormBinding3 owner;

    public AuthFlowEmitter(AuthFormBinding3 authFormBindingImpl, int n) {
        this.kind = n;
        this.owner = authFormBindingImpl;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AuthFormBinding3 binding = this.owner;
        switch (kind) {
            case 0: {
                // The text is read before the view model is checked, so it is fetched even when it
                // ends up discarded.
                String string = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.passwordInput);
                AuthenticationLoginViewModel viewModel = binding.viewModel;
                // While the owner has no view model bound, edits are dropped, and nothing replays
                // them once one is set.
                if (viewModel != null) {
                    kotlinx.coroutines.flow.MutableStateFlow password = viewModel.getPassword();
                    if (password != null) {
                        password.setValue(string);
                    }
                }
                return;
            }
            // Handles every kind except 0.
            default: {
                String string = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.emailInput);
                AuthenticationLoginViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    kotlinx.coroutines.flow.MutableStateFlow email = viewModel.getEmail();
                    if (email != null) {
                        email.setValue(string);
                    }
                }
                return;
            }
        }
    }
}
