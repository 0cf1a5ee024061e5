/*
 * Abstract binding for a password-creation form. It holds the submit button, the ProfileEditText
 * password field, and hint and error text views, plus the view model field that a subclass's
 * setViewModel fills.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.refactor.registration.createpassword.RegistrationCreatePasswordViewModel;

public abstract class CreatePasswordBinding extends BindingUtil {
    public final Button submitButton;
    public final ProfileEditText passwordField;
    public final TextView hintView;
    public final TextView errorView;

    public RegistrationCreatePasswordViewModel mViewModel;
    public abstract void setViewModel(RegistrationCreatePasswordViewModel viewModel);

    public CreatePasswordBinding(Object obj, View view, Button submitButton, ProfileEditText passwordField, TextView hintView, TextView errorView) {
        // The 2 given to the superclass matches the two observed slots, 0 and 1, that
        // CreatePasswordFormBinding registers.
        super(2, view, obj);
        this.submitButton = submitButton;
        this.passwordField = passwordField;
        this.hintView = hintView;
        this.errorView = errorView;
    }
}
