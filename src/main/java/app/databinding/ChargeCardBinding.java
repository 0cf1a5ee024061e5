/*
 * Abstract base shared by several small card layouts, holding up to five views under fixed field
 * names. The six constructors differ only in parameter types, so Java picks one by the static
 * types of the arguments a subclass passes, and the same view can land in a different field
 * depending on that choice. actionButton, titleText and subtitleText are final and set by every
 * constructor, while iconView and secondaryButton are Object-typed and some constructors leave
 * them null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

public abstract class ChargeCardBinding extends Y.n_2 {
    public final View actionButton;
    /**
     * Object-typed because constructors store an ImageView, a TextView or a SettingsItemBinding
     * here; a reader must cast according to the constructor that was used.
     */
    public Object iconView;
    public final TextView titleText;
    public Object secondaryButton;
    public final View subtitleText;

    public ChargeCardBinding(Object componentRoot, View container, Button actionButton,
        ImageView iconView, TextView titleText, Button secondaryButton, TextView subtitleText) {
        super(0, container, componentRoot);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
    }

    public ChargeCardBinding(Object componentRoot, View container,
        Button actionButton, TextView titleText,
        TextView subtitleText, TextView secondaryButton,
        TextView iconView) {
        super(0, container, componentRoot);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
    }

    public ChargeCardBinding(Object componentRoot, View container,
        ImageView iconView, ImageView actionButton,
        ImageView secondaryButton, TextView titleText,
        TextView subtitleText) {
        super(0, container, componentRoot);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Sets no iconView, so it stays null.
     */
    public ChargeCardBinding(Object componentRoot, View container,
        TextView titleText, TextView subtitleText,
        TextView actionButton, TextView secondaryButton) {
        super(0, container, componentRoot);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Neither iconView nor secondaryButton is set here, and actionButton holds an image view.
     */
    public ChargeCardBinding(Object componentRoot, View container,
        TextView titleText, AppCompatImageView actionButton,
        TextView subtitleText) {
        super(0, container, componentRoot);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public ChargeCardBinding(Object componentRoot, View container,
        ListRowBinding secondaryButton, TextView titleText,
        SettingsItemBinding iconView, NestedScrollView subtitleText,
        Button actionButton) {
        // Unlike the other constructors this one passes 2 up, matching the two included bindings
        // it takes, and subtitleText holds a NestedScrollView rather than text.
        super(2, container, componentRoot);
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }
}
