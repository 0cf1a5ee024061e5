/*
 * Abstract binding base that holds a title TextView and a subtitle TextView, both non-null and
 * assigned once in the constructor, for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import Bindings.BindingUtil;

public abstract class TwoTextBinding2 extends BindingUtil {
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public TwoTextBinding2(Object _bindingComponent,
                           View _root,
                           TextView titleView,
                           TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
