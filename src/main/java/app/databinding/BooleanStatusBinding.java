/*
 * Abstract binding for a status row with an icon, title, subtitle and container view, plus a
 * nullable Boolean status. Subclasses implement setStatus, and the constructor passes zero local
 * observable fields to the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BooleanStatusBinding extends Bindings.BindingUtil {
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Starts null; a concrete binding reads it when its bindings run.
     */
    public Boolean status;

    public abstract void setStatus(Boolean bool);

    public BooleanStatusBinding(View _root, ImageView icon, TextView titleText, TextView subtitleText, ConstraintLayout container, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }
}
