/*
 * Abstract binding that keeps three views of a password-change container in final fields set once
 * by the constructor: a close button, a FragmentContainerView and a progress indicator. The view
 * model lives in the public mViewModel field. setViewModel is left to a subclass, and getViewModel
 * returns the field as is, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentContainerView;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexProgressBarIndicatorView;
import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerViewModel;

public abstract class ChangePasswordBinding2 extends BindingUtil {
    public final ImageButton closeButton;
    public final FragmentContainerView fragmentContainer;
    public final MelranexProgressBarIndicatorView progressIndicator;

    public ChangePasswordContainerViewModel mViewModel;
    public abstract void setViewModel(ChangePasswordContainerViewModel viewModel);

    public ChangePasswordContainerViewModel getViewModel() {
        return mViewModel;
    }

    public ChangePasswordBinding2(Object obj, View view, ImageButton closeButton, FragmentContainerView fragmentContainer, MelranexProgressBarIndicatorView progressIndicator) {
        super(0, view, obj);
        this.closeButton = closeButton;
        this.fragmentContainer = fragmentContainer;
        this.progressIndicator = progressIndicator;
    }
}
