/*
 * Abstract binding base for a layout with one ImageButton, kept as a final field set at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

public abstract class ImageButtonBinding extends Bindings.BindingUtil {

    public final ImageButton imageButton;

    public ImageButtonBinding(Object bindingComponent, View view, ImageButton imageButton) {
        super(0, view, bindingComponent);
        this.imageButton = imageButton;
    }
}
