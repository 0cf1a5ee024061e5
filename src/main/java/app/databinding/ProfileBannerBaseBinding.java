package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a banner binding with image, icon, title and action button; shown is its only variable
 * and changes through setShown.
 */
public abstract class ProfileBannerBaseBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so it can also be null.
     */
    public Boolean shown;

    public final ImageButton actionButton;

    public final TextView titleText;

    public final Group contentGroup;

    public final AppCompatImageView bannerImage;

    public final ImageView iconImage;

    public final ConstraintLayout container;

    public ProfileBannerBaseBinding(Object o, View view, ImageButton actionButton, TextView titleText, Group contentGroup, AppCompatImageView bannerImage, ImageView iconImage, ConstraintLayout container) {
        // No observed-field slots are reserved.
        super(0, view, o);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentGroup = contentGroup;
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.container = container;
    }

    public abstract void setShown(Boolean shown);

}
