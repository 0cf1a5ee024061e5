package app.databinding;

import android.view.View;

/**
 * Base of the dialogs that hold one included dialog_current_limit_alert_button, observed as local
 * field 0.
 */
public abstract class StateHolderBinding extends Bindings.BindingUtil {
    public final DialogButtonBaseBinding state;

    public StateHolderBinding(Object bindingComponent, View root, DialogButtonBaseBinding state) {
        super(1, root, bindingComponent);
        this.state = state;
    }
}
