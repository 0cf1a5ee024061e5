/*
 * Abstract binding base that holds an ImageView icon and a TextView label, both non-null and
 * assigned once in the constructor; it declares no variable setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import Bindings.BindingUtil;

public abstract class ImageTextBinding3 extends BindingUtil {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ImageTextBinding3(Object _bindingComponent,
                             View _root,
                             ImageView icon,
                             TextView label) {
        super(0, _root, _bindingComponent);
        this.icon = icon;
        this.label = label;
    }
}
