/*
 * Abstract binding that exposes one Button of its layout as actionButton and hands the root view
 * and component to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

public abstract class ButtonBinding extends Bindings.BindingUtil {
    public static final int NO_FLAGS = 0;
    public final Button actionButton;

    public ButtonBinding(final Object component, final View root, final Button actionButton) {
        super(0, root, component);
        this.actionButton = actionButton;
    }
}
