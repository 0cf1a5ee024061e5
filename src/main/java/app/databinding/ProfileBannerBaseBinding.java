/*
 * Abstract banner binding whose constructor only stores the six views it receives, keeping the
 * titleText and iconImage arguments as titleLabel and iconView. It passes 0, the root view and the
 * first argument to the Y.n_2 constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Base for a banner binding with image, icon, title and action button; checked is its only variable
 * and changes through setChecked.
 */
public abstract class ProfileBannerBaseBinding extends Y.n_2 {

    /**
     * Boxed, so null is a state apart from true and false, and it starts as null.
     */
    public Boolean checked;

    public final ImageButton actionButton;

    public final TextView titleLabel;

    public final Group contentGroup;

    public final AppCompatImageView bannerImage;

    public final ImageView iconView;

    public final ConstraintLayout container;

    public ProfileBannerBaseBinding(Object o, View view, ImageButton actionButton, TextView titleText, Group contentGroup, AppCompatImageView bannerImage, ImageView iconImage, ConstraintLayout container) {
        super(0, view, o);
        this.actionButton = actionButton;
        this.titleLabel = titleText;
        this.contentGroup = contentGroup;
        this.bannerImage = bannerImage;
        this.iconView = iconImage;
        this.container = container;
    }

    public abstract void setChecked(Boolean checked);

}
