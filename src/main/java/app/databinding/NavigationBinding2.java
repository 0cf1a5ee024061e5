/*
 * Declares a dialog layout with positive and negative buttons and title and message texts, bound
 * to a CommonDialogViewModel that is supplied through the abstract setNavigator. The four view
 * references are fixed at construction, and mNavigator holds the model until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import Bindings.BindingUtil;
import fi.melranex.refactor.navigation.CommonDialogViewModel;

public abstract class NavigationBinding2 extends BindingUtil {
    public CommonDialogViewModel mNavigator;

    public final Button positiveButton;

    public final Button negativeButton;

    public final TextView titleText;

    public final TextView messageText;
    public NavigationBinding2(Object component, View view, Button positiveButton, Button negativeButton, TextView titleText, TextView messageText) {
        super(0, view, component);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setNavigator(CommonDialogViewModel navigator);
}
