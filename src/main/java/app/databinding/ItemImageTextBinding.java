/*
 * Abstract binding holding an image view and a text view, passing 0 as the count to BindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;

public abstract class ItemImageTextBinding extends BindingUtil {
    public static final int DEFAULT_TAG = 0;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * The two views are stored as given; the subclass decides which mapped slots they come from.
     */
    public ItemImageTextBinding(Object bindingComponent, View view, ImageView imageView, TextView textView) {
        super(0, view, bindingComponent);
        this.imageView = imageView;
        this.textView = textView;
    }
}
