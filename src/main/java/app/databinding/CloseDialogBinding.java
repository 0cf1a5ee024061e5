/*
 * Abstract binding that holds an accept button, a cancel button and a RegistrationCloseViewModel
 * field, and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import fi.melranex.refactor.registration.close.RegistrationCloseViewModel;

public abstract class CloseDialogBinding extends Y.n_2 {

    public final Button acceptButton;

    public final Button cancelButton;

    public RegistrationCloseViewModel viewModel;

    public CloseDialogBinding(Object component, View view, Button acceptButton, Button cancelButton) {
        super(0, view, component);
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(final RegistrationCloseViewModel viewModel);
}
