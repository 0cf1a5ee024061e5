/*
 * Abstract dialog binding that holds two included button bindings and a form-fields binding and
 * passes the count 3 to the BindingUtil constructor. setButtonType is declared for a subclass to
 * implement, with buttonType as the field it can write.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.ui.base.BaseDialog.ButtonType;

public abstract class BaseDialogBinding extends BindingUtil {

    public final DialogButtonBaseBinding positiveButton;
    public final DialogButtonBaseBinding negativeButton;
    public final FormFieldsBinding extraView;

    public ButtonType buttonType;

    /**
     * The first two button bindings become positiveButton and negativeButton in that order.
     */
    public BaseDialogBinding(Object obj, View view, DialogButtonBaseBinding dialogButtonBaseBinding, DialogButtonBaseBinding dialogButtonBaseBinding2, FormFieldsBinding formFieldsBinding) {
        super(3, view, obj);

        this.positiveButton = dialogButtonBaseBinding;
        this.negativeButton = dialogButtonBaseBinding2;
        this.extraView = formFieldsBinding;
    }

    public abstract void setButtonType(ButtonType buttonType);
}
