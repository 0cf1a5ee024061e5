/*
 * Abstract binding holding one image view and a nullable Integer count that a concrete subclass
 * sets through setCount.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class IntegerStatusBinding extends Bindings.BindingUtil {
    public final ImageView imageView;
    public Integer count;

    public abstract void setCount(Integer num);

    public IntegerStatusBinding(Object _bindingComponent, View _root, ImageView imageView) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
    }
}
