/*
 * Abstract binding for a layout with one ImageButton and five bindable values: title, subtitle,
 * label, hint and a click listener. Each value has a public field and an abstract setter that a
 * subclass must implement, while the constructor stores only the button.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import Bindings.BindingUtil;

public abstract class ImageButtonBinding2 extends BindingUtil {
    public final ImageButton button;

    public String title;
    public abstract void setTitle(String str);
    public String subtitle;
    public abstract void setSubtitle(String str);

    public View.OnClickListener clickListener;
    public abstract void setClickListener(View.OnClickListener onClickListener);
    public String label;
    public abstract void setLabel(String str);
    public String hint;
    public abstract void setHint(String str);

    public ImageButtonBinding2(Object obj, View view, ImageButton imageButton) {
        super(0, view, obj);
        this.button = imageButton;
    }
}
