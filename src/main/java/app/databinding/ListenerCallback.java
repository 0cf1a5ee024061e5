/*
 * Pushes a view's current value back into the source of two-way data binding when the view reports
 * a change. One class serves many layouts: the kind number fixed at construction chooses which
 * binding class the stored binding is cast to, which view is read and where the value goes. Most
 * branches copy text or progress into a MutableStateFlow on that binding's view model and do
 * nothing when the view model or the flow is null. Three branches instead pass a checked state to
 * a setter on the binding itself, and a binding whose class does not match its kind fails the
 * cast.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

// Two-way binding listener; the kind selects which binding's input is pushed back to its view model
public final class ListenerCallback implements InverseBindingListener {
    /**
     * Fixed for the callback's life; 0 to 12 choose a named branch and every other value, negative
     * ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * The binding that owns this callback; each branch casts it to the class that kind expects.
     */
    public final ViewDataBinding binding;

    public ListenerCallback(ViewDataBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    /**
     * Runs when a two-way-bound attribute changes; it reads the view's value at that moment rather
     * than receiving the value as an argument.
     */
    @Override
    public final void onChange() {
        int kind = this.kind;
        ViewDataBinding binding = this.binding;
        switch (kind) {
            case 0:
                {
                    // Search screen: the query box text becomes the value of the view model's
                    // query flow.
                    SearchBaseBinding searchBinding = (SearchBinding3) binding;
                    String text = TextViewBindingAdapter.getTextString(searchBinding.queryInput);
                    fi.melranex.features.search.SearchViewModel viewModel = searchBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow query = viewModel.getQuery();
                        if (query != null) {
                            query.setValue(text);
                        }
                    }
                    return;
                }
            case 1:
                {
                    // Phone widget: the phone input's text goes into phoneText on the country code
                    // selector view model.
                    PhoneInputBinding phoneBinding = (PhoneWidgetBinding) binding;
                    String text = TextViewBindingAdapter.getTextString(phoneBinding.phoneInput);
                    fi.melranex.features.widget.phone.CountryCodeSelectorViewModel viewModel = phoneBinding.phoneItem;
                    if (viewModel != null) {
                        MutableStateFlow phoneNumber = viewModel.phoneText;
                        if (phoneNumber != null) {
                            phoneNumber.setValue(text);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Email form: the input field's text replaces the value of the edit email view
                    // model's email flow.
                    ProfileEditTextBinding formBinding = (CommandBarBinding) binding;
                    String text = formBinding.input.getText();
                    app.account.ui.EditEmailViewModel viewModel = formBinding.profileState;
                    if (viewModel != null) {
                        MutableStateFlow firstValue = viewModel.getEmailFlow();
                        if (firstValue != null) {
                            firstValue.setValue(text);
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Same view model class as kind 2, but here nameField's text goes to the
                    // password flow, so kinds 2 and 3 must not be swapped.
                    ProfileBinding formBinding = (ProfileEditBinding) binding;
                    String text = formBinding.nameField.getText();
                    app.account.ui.EditEmailViewModel viewModel = formBinding.mModel;
                    if (viewModel != null) {
                        MutableStateFlow secondValue = viewModel.getPasswordFlow();
                        if (secondValue != null) {
                            secondValue.setValue(text);
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Switch row: the switch state is written through the binding's own
                    // setChecked, not into a view model, so this branch has no null checks.
                    SwitchRowBinding3 toggleBinding = (SwitchRowBinding3) binding;
                    toggleBinding.setChecked(toggleBinding.toggleSwitch.isChecked());
                    return;
                }
            case 5:
                {
                    // New password screen: the field text becomes the add new password view
                    // model's password value.
                    NewPasswordBinding passwordBinding = (NewPasswordBinding2) binding;
                    String text = passwordBinding.passwordField.getText();
                    fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordViewModel viewModel = passwordBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow password = viewModel.password;
                        if (password != null) {
                            password.setValue(text);
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Old password screen: same pattern as kind 5, but the view model is read from
                    // the binding's oldPassword field.
                    OldPasswordBinding passwordBinding = (OldPasswordBinding2) binding;
                    String text = passwordBinding.passwordField.getText();
                    fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordViewModel viewModel = passwordBinding.oldPassword;
                    if (viewModel != null) {
                        MutableStateFlow password = viewModel.password;
                        if (password != null) {
                            password.setValue(text);
                        }
                    }
                    return;
                }
            case 7:
                {
                    // Forgotten password form: emailInput's text goes into the flow returned by
                    // getMutableEmailFlow.
                    ProfileEditBinding5 authenticationBinding = (AuthFormBinding2) binding;
                    String text = authenticationBinding.emailInput.getText();
                    fi.melranex.refactor.authentication.AuthenticationForgottenPasswordViewModel viewModel = authenticationBinding.authModel;
                    if (viewModel != null) {
                        MutableStateFlow input = viewModel.getMutableEmailFlow();
                        if (input != null) {
                            input.setValue(text);
                        }
                    }
                    return;
                }
            case 8:
                {
                    DeleteAccountBinding deleteBinding = (DeleteAccountBinding2) binding;
                    String text = deleteBinding.nameEdit.getText();
                    fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel viewModel = deleteBinding.viewModel;
                    // The field shows the password flow, and the typed password goes back to it (confirmation
                    // holds the field's error).
                    if (viewModel != null) {
                        MutableStateFlow password = viewModel.password;
                        if (password != null) {
                            password.setValue(text);
                        }
                    }
                    return;
                }
            case 9:
                {
                    // ProgressSliderBindingImpl creates its listener with kind 9; the int progress
                    // is boxed to Integer here, and that binding reads it back with safeUnbox.
                    SeekBarBinding sliderBinding = (ProgressSliderBindingImpl) binding;
                    int progress = sliderBinding.slider.getProgress();
                    app.ui.CodeInputHandler viewModel = sliderBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow progressFlow = viewModel.codeFlow;
                        if (progressFlow != null) {
                            progressFlow.setValue(progress);
                        }
                    }
                    return;
                }
            case 10:
                {
                    // Country of residence screen: the country field's text becomes the value of
                    // selectedCountry.
                    CountryResidenceBinding2 countryBinding = (CountryResidenceFragmentBinding) binding;
                    String text = TextViewBindingAdapter.getTextString(countryBinding.countryField);
                    fi.melranex.refactor.registration.countryresidence.RegistrationCountryResidenceViewModel viewModel = countryBinding.countryResidence;
                    if (viewModel != null) {
                        MutableStateFlow country = viewModel.selectedCountry;
                        if (country != null) {
                            country.setValue(text);
                        }
                    }
                    return;
                }
            case 11:
                {
                    // Create password screen: the password field text is copied into the flow from
                    // getPasswordInput.
                    CreatePasswordBinding passwordBinding = (CreatePasswordFormBinding) binding;
                    String text = passwordBinding.passwordField.getText();
                    fi.melranex.refactor.registration.createpassword.RegistrationCreatePasswordViewModel viewModel = passwordBinding.mViewModel;
                    if (viewModel != null) {
                        // The field is typed MutableStateFlow, so the cast requires the runtime
                        // object to be a MutableStateFlow.
                        MutableStateFlow password = viewModel.getPasswordInput();
                        if (password != null) {
                            ((MutableStateFlow) password).setValue(text);
                        }
                    }
                    return;
                }
            case 12:
                {
                    // Checkbox form: the checked state is passed to the binding's setEnabled
                    // instead of a view model.
                    FormFieldsBinding checkBinding = (FormFieldsBinding) binding;
                    checkBinding.setEnabled(checkBinding.checkBox.isChecked());
                    return;
                }
            default:
                {
                    // Every kind not matched above is treated as a settings row, so a mismatched
                    // binding here surfaces as a ClassCastException rather than being ignored.
                    SettingsRowBinding2 switchBinding = (SettingsRowBinding2) binding;
                    switchBinding.setChecked(switchBinding.toggleSwitch.isChecked());
                    return;
                }
        }
    }
}
