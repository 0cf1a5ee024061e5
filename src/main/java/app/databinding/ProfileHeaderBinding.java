package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;

/**
 * View references for the profile header. Title, subtitle and icon are set through the abstract
 * setters.
 */
public abstract class ProfileHeaderBinding extends BindingUtil {
    public String subtitle;

    public String title;

    public Drawable icon;

    public final ImageView avatar;

    public final TextView detailText;

    public final TextView nameText;
    /**
     * Views must be passed in parameter order: avatar, name, then detail.
     */
    public ProfileHeaderBinding(Object component,View view, ImageView avatar, TextView nameText, TextView detailText) {
        super(0, view, component);
        this.avatar = avatar;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String subtitle);
}
