/*
 * Abstract holder for a registration host screen: close and back buttons, a FragmentContainerView
 * for hosted fragments and a progress indicator, plus a RegistrationContainerViewModel slot.
 * Implementations supply setRegistrationModel. This class only stores the views in final fields
 * and passes the component and root view to BindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentContainerView;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexProgressBarIndicatorView;
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel;

public abstract class RegistrationHostBinding extends BindingUtil
{

    public final ImageButton closeButton;
    public final ImageButton backButton;
    public final FragmentContainerView stepContainer;
    public final MelranexProgressBarIndicatorView progressIndicator;
    public RegistrationContainerViewModel registrationModel;

    public RegistrationHostBinding(final Object o, final View view, final ImageButton closeButton, final ImageButton backButton, final FragmentContainerView stepContainer, final MelranexProgressBarIndicatorView progressIndicator) {
        super(0, view, o);
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.stepContainer = stepContainer;
        this.progressIndicator = progressIndicator;
    }

    public abstract void setRegistrationModel(final RegistrationContainerViewModel registrationModel);

}
