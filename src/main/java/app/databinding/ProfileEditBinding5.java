/*
 * Abstract holder for a forgotten-password form: a back button, a login button and a
 * ProfileEditText for the email. It also holds an AuthenticationForgottenPasswordViewModel slot,
 * which implementations fill through setAuthModel. AuthActionCallback runs its two actions against
 * a model of this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.refactor.authentication.AuthenticationForgottenPasswordViewModel;

public abstract class ProfileEditBinding5 extends BindingUtil
{

    public final ImageButton backButton;
    public final Button loginButton;
    public final ProfileEditText emailInput;
    public AuthenticationForgottenPasswordViewModel authModel;

    public ProfileEditBinding5(final Object component, final View root, final ImageButton backButton, final Button loginButton, final ProfileEditText emailInput) {
        super(2, root, component);
        this.backButton = backButton;
        this.loginButton = loginButton;
        this.emailInput = emailInput;
    }

    public abstract void setAuthModel(final AuthenticationForgottenPasswordViewModel authModel);

}
