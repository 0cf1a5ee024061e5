/*
 * Abstract binding for a swipeable charge card. The constructor stores seven views as final
 * fields, in argument order, after the superclass call with 0, the view and obj. Subclasses
 * implement the six setters, whose names match the public value fields at the end.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fi.melranex.customview.SwipeConstraintLayout;

public abstract class SwipeChargeBinding extends Y.n_2 {

    public final ImageView statusIcon;
    public final TextView titleText;
    public final ImageView logoImage;
    public final TextView subtitleText;
    public final TextView addressText;
    public final SwipeConstraintLayout swipeLayout;
    public final TextView actionText;

    public SwipeChargeBinding(Object obj, View view, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, SwipeConstraintLayout swipeConstraintLayout, TextView textView4) {
        super(0, view, obj);
        this.statusIcon = imageView;
        this.titleText = textView;
        this.logoImage = imageView2;
        this.subtitleText = textView2;
        this.addressText = textView3;
        this.swipeLayout = swipeConstraintLayout;
        this.actionText = textView4;
    }

    public abstract void setAddress(String str);

    public abstract void setIcon(Drawable drawable);

    public abstract void setTitle(String str);

    public abstract void setEnabled(Boolean bool);

    public abstract void setSubtitle(String str);

    public abstract void setButtonText(String str);

    /**
     * Each of these starts null, and enabled is a boxed Boolean, so it can hold null as well as
     * true and false.
     */
    public String buttonText;
    public String subtitle;
    public String address;
    public Drawable icon;
    public String title;
    public Boolean enabled;
}
