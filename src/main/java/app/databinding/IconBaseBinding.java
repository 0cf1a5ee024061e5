/*
 * Holds the price summary row's four views, fixed at construction, and the PriceItem variable,
 * which stays null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import pricing.PriceItem;

/**
 * Base of the price summary row: four texts and the PriceItem variable, kept in iconView.
 */
public abstract class IconBaseBinding extends Bindings.BindingUtil {
    public final TextView titleText;
    public final View subtitleText;
    public final View actionButton;
    public final View secondaryButton;
    public PriceItem iconView;

    public IconBaseBinding(Object bindingComponent, View root, TextView titleText, View subtitleText,
            View actionButton, View secondaryButton) {
        // The 0 passed up means this binding registers no observed local fields of its own.
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
    }
}
