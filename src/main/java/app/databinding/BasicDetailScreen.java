/*
 * Abstract data binding for a registration basic-details screen that exposes the screen's views as
 * final public fields plus one mutable view model reference. The constructor only stores the views
 * it is given and forwards 10, the root view and the first argument to the Y.n_2 constructor. A
 * concrete subclass supplies setViewModel. The six ProfileEditText fields, the phone input and the
 * labels are fixed for the binding's lifetime, while viewModel starts null and can change.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import fi.melranex.customview.ProfileEditText;
import fi.melranex.refactor.ui.widget.view.PhoneNumberView;

public abstract class BasicDetailScreen extends Y.n_2 {

    /**
     * Not final, unlike every view field, so it can be replaced after construction; it stays null
     * until something assigns it.
     */
    public fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel viewModel;

    public final ImageView flagIcon;

    public final Button continueButton;

    public final ProfileEditText firstNameField;

    public final ProfileEditText lastNameField;

    public final ProfileEditText emailField;

    public final ProfileEditText passwordField;

    public final ProfileEditText confirmField;

    public final ProfileEditText referralField;

    public final ImageView clearIcon;

    public final PhoneNumberView phoneInput;

    public final TextView titleLabel;

    public final TextView errorLabel;

    public final TextView hintLabel;

    public BasicDetailScreen(Object o, View view, ImageView flagIcon, Button continueButton, ProfileEditText firstNameField, ProfileEditText lastNameField, ProfileEditText emailField, ProfileEditText passwordField, ProfileEditText confirmField, ProfileEditText referralField, ImageView clearIcon, PhoneNumberView phoneInput, TextView titleLabel, TextView errorLabel, TextView hintLabel) {
        super(10, view, o);
        this.flagIcon = flagIcon;
        this.continueButton = continueButton;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.referralField = referralField;
        this.clearIcon = clearIcon;
        this.phoneInput = phoneInput;
        this.titleLabel = titleLabel;
        this.errorLabel = errorLabel;
        this.hintLabel = hintLabel;
    }

    /**
     * Abstract, so each concrete subclass decides how a new view model is stored and rebound.
     */
    public abstract void setViewModel(fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel viewModel);

}
