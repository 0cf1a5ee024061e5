/*
 * Declares a list-item binding with an icon, a container, and title and subtitle text views, plus
 * five variables that subclasses set through the abstract setters. It registers no observed slots
 * with BindingUtil, so changes arrive only through those setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public abstract class ProfileItemBinding2 extends BindingUtil {
    public Drawable drawable;
    public String primaryText;
    public String secondaryText;
    public Boolean visibility;
    public View.OnClickListener mLclickListener;

    /**
     * The four views are final and may be null, as the constructor allows.
     */
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public ProfileItemBinding2(final Object o, @NonNull final View view, @Nullable final ImageView icon, @Nullable final ConstraintLayout container, @Nullable final TextView titleView, @Nullable final TextView subtitleView) {

        super(0, view, o);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * By parameter name, setTitle pairs with primaryText, setSubtitle with secondaryText and
     * setVisible with visibility.
     */
    public abstract void setDrawable(final Drawable drawable);
    public abstract void setTitle(final String primaryText);
    public abstract void setSubtitle(final String secondaryText);
    public abstract void setVisible(final Boolean visibility);

    public abstract void setOnClickListener(final android.view.View.OnClickListener clickListener);
}
