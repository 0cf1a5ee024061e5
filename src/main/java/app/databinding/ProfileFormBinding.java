/*
 * Abstract binding base for a profile form with name, email and phone ProfileEditText inputs, hint
 * and error texts, a container, a scroll view, a header include and an optional footer include.
 * Subclasses store a CurrentLimitState through setProfileViewModel and bind it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import Bindings.BindingUtil;
import fi.melranex.customview.ProfileEditText;
import app.ui.CurrentLimitState;

public abstract class ProfileFormBinding extends BindingUtil {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ListItemBinding includedHeader;

    /**
     * Nullable, unlike includedHeader, so code using it must check for null.
     */
    @Nullable
    public final ProfileSummaryBinding includedFooter;

    @NonNull
    public final ProfileEditText emailInput;

    @NonNull
    public final ProfileEditText nameInput;

    @NonNull
    public final ProfileEditText phoneInput;

    @NonNull
    public final NestedScrollView scrollView;

    @Nullable
    public CurrentLimitState viewModel;

    /**
     * Argument order is name input, email input, container, hint, phone input, error, header
     * include, scroll view, footer include, and subclasses must match it.
     */
    public ProfileFormBinding(Object _bindingComponent,
                              View _root,
                              ProfileEditText nameInput,
                              ProfileEditText emailInput,
                              ConstraintLayout container,
                              TextView hintView,
                              ProfileEditText phoneInput,
                              TextView errorView,
                              ListItemBinding includedHeader,
                              NestedScrollView scrollView,
                              ProfileSummaryBinding includedFooter) {
        super(8, _root, _bindingComponent);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.container = container;
        this.hintView = hintView;
        this.phoneInput = phoneInput;
        this.errorView = errorView;
        this.includedHeader = includedHeader;
        this.scrollView = scrollView;
        this.includedFooter = includedFooter;
    }

    public abstract void setProfileViewModel(
            @Nullable CurrentLimitState viewModel);
}
