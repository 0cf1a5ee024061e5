/*
 * Abstract binding for one button that carries an icon, a label and a click listener; each of the
 * three fields has an abstract setter, so a subclass decides how each value reaches the button.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

public abstract class IconButtonBinding extends Y.n_2 {
    public IconButtonBinding(Object component, View container, Button button) {
        super(0, container, component);
        this.button = button;
    }

    public final Button button;

    public Drawable icon;

    public abstract void setIcon(Drawable icon);

    public String label;

    public abstract void setLabel(String label);

    public View.OnClickListener clickListener;

    public abstract void setOnClick(View.OnClickListener listener);
}
