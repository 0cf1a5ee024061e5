/*
 * Abstract binding base for the login screen that holds its buttons, the email and password inputs
 * with their layouts, the form layout and the scroll view, all assigned once in the constructor.
 * Subclasses store the AuthenticationLoginViewModel through setAuthViewModel and do the actual
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import Bindings.BindingUtil;
import fi.melranex.refactor.authentication.AuthenticationLoginViewModel;

public abstract class AuthScreenBinding extends BindingUtil {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayoutCompat formLayout;

    @NonNull
    public final Button helpButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Nullable and mutable, unlike the view fields; it is written by the subclass's
     * setAuthViewModel.
     */
    @Nullable
    public AuthenticationLoginViewModel viewModel;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Arguments arrive in a fixed order that subclasses must match: back, next, cancel and help
     * buttons, then the email and password inputs, the form layout, the email and password input
     * layouts, and the scroll view last.
     */
    public AuthScreenBinding(Object _bindingComponent,
                             View _root,
                             ImageButton backButton,
                             Button nextButton,
                             Button cancelButton,
                             Button helpButton,
                             TextInputEditText emailInput,
                             TextInputEditText passwordInput,
                             LinearLayoutCompat formLayout,
                             TextInputLayout emailLayout,
                             TextInputLayout passwordLayout,
                             NestedScrollView scrollView) {
        super(6, _root, _bindingComponent);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.helpButton = helpButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.formLayout = formLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.scrollView = scrollView;
    }

    public abstract void setAuthViewModel(
            @Nullable AuthenticationLoginViewModel viewModel);
}
