package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

// Two-way binding listener; the kind selects which binding's input is pushed back to its view model
public final class ListenerCallback implements InverseBindingListener {
    /**
     * Values 0 to 12 select a case; any other value, 13 included, takes the default and treats the
     * binding as a SwitchItemBinding.
     */
    public final int kind;
    public final ViewDataBinding binding;

    /**
     * binding must be the concrete class the kind expects, or onChange throws ClassCastException.
     */
    public ListenerCallback(ViewDataBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        int kind = this.kind;
        ViewDataBinding binding = this.binding;
        // Most kinds read the view's current value and store it in a view model flow; kinds 4, 12
        // and the default write a checked state into the binding itself.
        switch (kind) {
            case 0:
                {
                    // The cast is to the Impl class, so a different SearchBaseBinding subclass
                    // fails here.
                    SearchBaseBinding searchBinding = (SearchBinding3) binding;
                    String text = TextViewBindingAdapter.getTextString(searchBinding.queryInput);
                    fi.melranex.features.search.SearchViewModel viewModel = searchBinding.viewModel;
                    // A null view model or flow drops the input without error.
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
                    PhoneInputBinding phoneBinding = (PhoneInputBindingImpl) binding;
                    String text = TextViewBindingAdapter.getTextString(phoneBinding.phoneInput);
                    fi.melranex.features.widget.phone.PhoneViewModel viewModel = phoneBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow phoneNumber = viewModel.phoneNumber;
                        if (phoneNumber != null) {
                            phoneNumber.setValue(text);
                        }
                    }
                    return;
                }
            case 2:
                {
                    FirstFormFieldBinding formBinding = (FirstFormFieldBindingImpl) binding;
                    // Here the text comes from the input view's own getText rather than
                    // TextViewBindingAdapter.
                    String text = formBinding.input.getText();
                    form.FormViewModel viewModel = formBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow firstValue = viewModel.firstValue;
                        if (firstValue != null) {
                            firstValue.setValue(text);
                        }
                    }
                    return;
                }
            case 3:
                {
                    SecondFormFieldBinding formBinding = (SecondFormFieldBindingImpl) binding;
                    String text = formBinding.input.getText();
                    form.FormViewModel viewModel = formBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow secondValue = viewModel.secondValue;
                        if (secondValue != null) {
                            secondValue.setValue(text);
                        }
                    }
                    return;
                }
            case 4:
                {
                    ToggleBinding toggleBinding = (ToggleBinding) binding;
                    // The checked state goes into the binding's own variable through its setter,
                    // not into a view model.
                    toggleBinding.setChecked(toggleBinding.toggle.isChecked());
                    return;
                }
            case 5:
                {
                    NewPasswordBinding passwordBinding = (NewPasswordBindingImpl) binding;
                    String text = passwordBinding.passwordInput.getText();
                    fi.melranex.refactor.profile.changepassword.newpassword.NewPasswordViewModel viewModel = passwordBinding.viewModel;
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
                    OldPasswordBinding passwordBinding = (OldPasswordBindingImpl) binding;
                    String text = passwordBinding.passwordInput.getText();
                    fi.melranex.refactor.profile.changepassword.oldpassword.OldPasswordViewModel viewModel = passwordBinding.viewModel;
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
                    AuthenticationBinding authenticationBinding = (AuthenticationBindingImpl) binding;
                    String text = authenticationBinding.input.getText();
                    fi.melranex.refactor.authentication.AuthenticationViewModel viewModel = authenticationBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow input = viewModel.input;
                        if (input != null) {
                            input.setValue(text);
                        }
                    }
                    return;
                }
            case 8:
                {
                    DeleteAccountBinding deleteBinding = (DeleteAccountBindingImpl) binding;
                    String text = deleteBinding.confirmInput.getText();
                    fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel viewModel = deleteBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow confirmation = viewModel.confirmation;
                        if (confirmation != null) {
                            confirmation.setValue(text);
                        }
                    }
                    return;
                }
            case 9:
                {
                    // ProgressSliderBindingImpl creates its progressListener with kind 9, which
                    // lands here.
                    ProgressSliderBinding sliderBinding = (ProgressSliderBindingImpl) binding;
                    // The seek bar value is stored as is; the slider binding compares it to the
                    // bar before setting it back.
                    int progress = sliderBinding.seekBar.getProgress();
                    slider.SliderViewModel viewModel = sliderBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow progressFlow = viewModel.progress;
                        if (progressFlow != null) {
                            progressFlow.setValue(progress);
                        }
                    }
                    return;
                }
            case 10:
                {
                    CountryResidenceBinding countryBinding = (CountryResidenceBindingImpl) binding;
                    String text = TextViewBindingAdapter.getTextString(countryBinding.countryInput);
                    fi.melranex.refactor.registration.countryresidence.CountryResidenceViewModel viewModel = countryBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow country = viewModel.country;
                        if (country != null) {
                            country.setValue(text);
                        }
                    }
                    return;
                }
            case 11:
                {
                    CreatePasswordBinding passwordBinding = (CreatePasswordBindingImpl) binding;
                    String text = passwordBinding.passwordInput.getText();
                    fi.melranex.refactor.registration.createpassword.CreatePasswordViewModel viewModel = passwordBinding.viewModel;
                    if (viewModel != null) {
                        // The field is typed MutableStateFlow, so the cast requires the runtime
                        // object to be a MutableStateFlow.
                        MutableStateFlow password = viewModel.password;
                        if (password != null) {
                            ((MutableStateFlow) password).setValue(text);
                        }
                    }
                    return;
                }
            case 12:
                {
                    CheckItemBinding checkBinding = (CheckItemBinding) binding;
                    checkBinding.setChecked(checkBinding.checkBox.isChecked());
                    return;
                }
            // Also reached by unlisted kinds; a binding that is not a SwitchItemBinding throws
            // here.
            default:
                {
                    SwitchItemBinding switchBinding = (SwitchItemBinding) binding;
                    switchBinding.setChecked(switchBinding.switchView.isChecked());
                    return;
                }
        }
    }
}
