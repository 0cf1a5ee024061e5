/*
 * Abstract binding that holds the action card's button, icon and label views in final fields, so
 * code working with the card reaches them without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActionCardBinding extends Y.n_2 {

    public final Button button;
    public final ImageView icon;
    public final TextView label;

    public ActionCardBinding(Object o, View view, Button button, ImageView icon, TextView label) {
        super(0, view, o);
        this.button = button;
        this.icon = icon;
        this.label = label;
    }
}
