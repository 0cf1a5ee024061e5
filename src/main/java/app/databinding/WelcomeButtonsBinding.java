/*
 * Abstract binding for a layout with three buttons and a registration welcome view model. A
 * concrete subclass must implement setViewModel. The constructor passes zero local observable
 * fields to the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import fi.melranex.refactor.registration.welcome.RegistrationWelcomeViewModel;

public abstract class WelcomeButtonsBinding extends Bindings.BindingUtil {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    /**
     * Starts null until setViewModel or another assignment sets it.
     */
    public RegistrationWelcomeViewModel viewModel;

    public abstract void setViewModel(RegistrationWelcomeViewModel registrationWelcomeViewModel);

    public WelcomeButtonsBinding(Object _bindingComponent, View _root, Button firstButton, Button secondButton, Button thirdButton) {
        super(0, _root, _bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
