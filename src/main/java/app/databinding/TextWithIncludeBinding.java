/*
 * Abstract binding holding a text view and an included ListItemBinding, passing the count 1 to the
 * BindingUtil constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import Bindings.BindingUtil;

public abstract class TextWithIncludeBinding extends BindingUtil {

    public final ListItemBinding included;

    public final TextView text;

    public TextWithIncludeBinding(Object obj, View view, TextView textView, ListItemBinding listItemBinding) {
        super(1, view, obj);

        this.text = textView;
        this.included = listItemBinding;
    }
}
