/*
 * Abstract base binding that holds just a close button and observes no fields, so its slot count
 * is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

public abstract class ToolbarCloseBinding
extends Bindings.BindingUtil {
    public final ImageButton closeButton;

    public ToolbarCloseBinding(Object object, View view, ImageButton imageButton) {
        super(0, view, object);
        this.closeButton = imageButton;
    }
}
