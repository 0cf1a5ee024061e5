/*
 * Declares a toggle row's five views (an image, a container and three texts) as final fields set
 * once by the constructor, plus a Boolean flag with an abstract setter. 0 is passed to Y.n_2 with
 * the view and the tag object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToggleItemBaseBinding extends Y.n_2 {
    public Boolean flag;
    public ToggleItemBaseBinding(final View view, final ImageView imageView, final TextView textView, final TextView textView2, final TextView textView3, final ConstraintLayout constraintLayout, final Object o) {
        super(0, view, o);
        this.icon = imageView;
        this.container = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.statusText = textView3;
    }
    public abstract void setFlag(final Boolean p0);
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
}
