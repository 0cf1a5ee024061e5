/*
 * Plain holder for an icon row's image, divider and label views, implementing M0.a_2; the
 * constructor only stores the views and there is no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconRowBinding implements M0.a_2 {
    public final ImageView icon;
    public final View divider;
    public final TextView label;

    public IconRowBinding(ImageView icon, TextView title, View divider, TextView label) {
        this.icon = icon;
        this.divider = divider;
        this.label = label;
    }
}
