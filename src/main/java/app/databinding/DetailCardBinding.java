/*
 * Abstract binding for a charge history card that holds sixteen views and a
 * ChargeHistoryListItemDisplayable model. ExtendedDetailCardBinding fills these views from its
 * inflated slots and redraws them in g(). setModel is left to that subclass, which stores the
 * model here and marks it dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import chargehistory.ChargeHistoryListItemDisplayable;
import fi.melranex.customview.VerticalTextView;

public abstract class DetailCardBinding extends Y.n_2 {
    public final AppCompatImageView chevronIcon;
    public final AppCompatImageView icon;
    public final TextView badgeText;
    public final TextView captionText;
    public final TextView infoText;
    public final VerticalTextView verticalLabel;
    public final View dividerBottom;
    public final View dividerTop;
    public final TextView titleText;
    public final TextView actionText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final LinearLayout container;
    public final View spacerBottom;
    public final View spacerTop;
    public final AppCompatImageView secondaryIcon;

    /**
     * Read by ExtendedDetailCardBinding.g(); when it is null, g() falls back to null texts, false
     * flags and color 0.
     */
    public ChargeHistoryListItemDisplayable model;

    /**
     * Fields are assigned in a different order from the parameters, but each comes from its
     * same-named parameter, so callers must pass views by position, as ExtendedDetailCardBinding
     * does with its slot indexes.
     */
    public DetailCardBinding(Object component, View view, AppCompatImageView chevronIcon, AppCompatImageView icon, TextView titleText, TextView subtitleText, TextView valueText, AppCompatImageView secondaryIcon, LinearLayout container, VerticalTextView verticalLabel, TextView captionText, TextView infoText, TextView badgeText, View dividerTop, View dividerBottom, TextView actionText, View spacerTop, View spacerBottom) {
        super(0, view, component);
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.chevronIcon = chevronIcon;
        this.container = container;
        this.verticalLabel = verticalLabel;
        this.captionText = captionText;
        this.infoText = infoText;
        this.badgeText = badgeText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.actionText = actionText;
        this.spacerTop = spacerTop;
        this.spacerBottom = spacerBottom;

    }

    public abstract void setModel(final ChargeHistoryListItemDisplayable model);
}
