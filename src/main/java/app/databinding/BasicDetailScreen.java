package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melranex.customview.ProfileEditText;
import fi.melranex.refactor.ui.widget.view.PhoneNumberView;

/**
 * Base for the basic details registration screen binding; all view references are fixed at
 * construction and only the view model is reassigned.
 */
public abstract class BasicDetailScreen extends ViewDataBinding {

    /**
     * Set only through setViewModel.
     */
    public fi.melranex.refactor.registration.basicdetail.BasicDetailViewModel viewModel;

    public final ImageView firstImage;

    public final Button continueButton;

    public final ProfileEditText firstField;

    public final ProfileEditText secondField;

    public final ProfileEditText thirdField;

    public final ProfileEditText fourthField;

    public final ProfileEditText fifthField;

    public final ProfileEditText sixthField;

    public final ImageView secondImage;

    public final PhoneNumberView phoneNumberView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Arguments are assigned one to one to the fields of the same name, so their order must match
     * what implementations pass.
     */
    public BasicDetailScreen(Object o, View view, ImageView firstImage, Button continueButton, ProfileEditText firstField, ProfileEditText secondField, ProfileEditText thirdField, ProfileEditText fourthField, ProfileEditText fifthField, ProfileEditText sixthField, ImageView secondImage, PhoneNumberView phoneNumberView, TextView firstText, TextView secondText, TextView thirdText) {
        // Reserves ten observed-field slots.
        super(10, view, o);
        this.firstImage = firstImage;
        this.continueButton = continueButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.secondImage = secondImage;
        this.phoneNumberView = phoneNumberView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setViewModel(fi.melranex.refactor.registration.basicdetail.BasicDetailViewModel viewModel);

}
