/*
 * Abstract binding base that holds a message TextView and a submit Button, assigned once in the
 * constructor. It also holds a nullable InvoiceDisplayable that subclasses store through
 * setSubmitViewModel and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Bindings.BindingUtil;
import invoice.InvoiceDisplayable;

public abstract class SubmitButtonBinding extends BindingUtil {
    @NonNull
    public final TextView messageView;

    @NonNull
    public final Button submitButton;

    @Nullable
    public InvoiceDisplayable viewModel;

    public SubmitButtonBinding(Object _bindingComponent,
                               View _root,
                               TextView messageView,
                               Button submitButton) {
        super(0, _root, _bindingComponent);
        this.messageView = messageView;
        this.submitButton = submitButton;
    }

    public abstract void setSubmitViewModel(
            @Nullable InvoiceDisplayable viewModel);
}
