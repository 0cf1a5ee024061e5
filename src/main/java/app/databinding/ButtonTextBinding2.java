/*
 * Abstract holder for the six views of a dialog: a title, a subtitle, a message, a close button,
 * and confirm and cancel buttons. It stores them in final fields and passes the component and root
 * view to BindingUtil. ActionButtonsBinding is one concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import Bindings.BindingUtil;

public abstract class ButtonTextBinding2 extends BindingUtil
{

    public static final int defaultFlag;
    public final Button cancelButton;
    public final Button confirmButton;
    public final ImageButton closeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView messageText;

    public ButtonTextBinding2(final Object component, final View root, final Button cancelButton, final Button confirmButton, final ImageButton closeButton, final TextView titleText, final TextView subtitleText, final TextView messageText) {
        super(0, root, component);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

    static {
        defaultFlag = 0;
    }
}
