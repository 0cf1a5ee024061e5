/*
 * Holds the views of a password-entry layout for a concrete subclass: a progress animation, a
 * submit button, a profile edit text, and hint and error texts. That subclass also implements
 * setViewModel. The constructor stores each view as given and hands view and obj to the
 * BindingUtil constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordViewModel;

public abstract class NewPasswordBinding extends BindingUtil {


    public final MelranexAnimationView progressView;

    public final AppCompatButton submitButton;


    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public AddNewPasswordViewModel viewModel;
    public final ProfileEditText passwordField;


    public final TextView hintView;

    public final TextView errorView;

    public NewPasswordBinding(Object obj, View view, MelranexAnimationView progressView, AppCompatButton submitButton, ProfileEditText passwordField, TextView hintView, TextView errorView) {
        super(3, view, obj);
        this.progressView = progressView;
        this.submitButton = submitButton;
        this.passwordField = passwordField;
        this.hintView = hintView;
        this.errorView = errorView;
    }

    public abstract void setViewModel(AddNewPasswordViewModel addNewPasswordViewModel);
}
