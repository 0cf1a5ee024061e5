package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import fi.melranex.features.profile.main.ProfileViewModel;

/**
 * Holds the profile screen's views. Every view field is final and fixed by the constructor; the
 * subclass implements setProfile.
 */
public abstract class ProfileMainBinding extends Y.n_2 {
    public final TextView captionText;
    public final RowItemBinding headerContainer;
    public final TextView titleText;
    public final View dividerView;
    public final ImageView avatarImage;
    public final RowItemBinding contentLayout;
    public final RowItemBinding actionsLayout;
    public final BarBinding footerBar;
    public final TextView subtitleText;
    public final RowItemBinding detailsLayout;
    public final TextView emailText;
    public final View separatorView;
    public final TextView phoneText;
    public final RowItemBinding tagsLayout;
    public final RowItemBinding statusLayout;
    public final TextView nameText;
    public final TextView levelText;
    public final ToggleItemBaseBinding badgeView;
    public final IconItemBinding iconView;
    public final ChipItemBinding chipView;
    public final RowItemBinding chipsLayout;
    public final TariffSwitchBinding switchView;
    public final ToggleButtonBinding toggleButton;
    public final RowItemBinding rowLayout;
    public final BarBinding toolbarBar;
    public final ImageView logoImage;
    public final TextView priceText;
    public final TextView secondaryText;
    public final RowItemBinding buttonsLayout;
    public final RowItemBinding optionsLayout;
    public final NestedScrollView scrollView;
    public final RowItemBinding footerLayout;
    public final RowItemBinding bottomLayout;
    /**
     * The only non-final field, so it can change after construction.
     */
    public ProfileViewModel profile;

    public abstract void setProfile(ProfileViewModel viewModel);

    /**
     * captionText is the last parameter but the first field declared. Many parameters share a type
     * (RowItemBinding, TextView, BarBinding, ImageView), so swapping two of them still compiles
     * but wires the wrong view.
     */
    public ProfileMainBinding(Object obj, View view,
            RowItemBinding headerContainer, TextView titleText, View dividerView, ImageView avatarImage,
            RowItemBinding contentLayout, RowItemBinding actionsLayout, BarBinding footerBar, TextView subtitleText,
            RowItemBinding detailsLayout, TextView emailText, View separatorView, TextView phoneText,
            RowItemBinding tagsLayout, RowItemBinding statusLayout, TextView nameText, TextView levelText,
            ToggleItemBaseBinding badgeView, IconItemBinding iconView, ChipItemBinding chipView,
            RowItemBinding chipsLayout, TariffSwitchBinding switchView, ToggleButtonBinding toggleButton,
            RowItemBinding rowLayout, BarBinding toolbarBar, ImageView logoImage, TextView priceText,
            TextView secondaryText, RowItemBinding buttonsLayout, RowItemBinding optionsLayout,
            NestedScrollView scrollView, RowItemBinding footerLayout, RowItemBinding bottomLayout,
            TextView captionText) {
        // obj is passed after view here, the reverse of this constructor's own parameter order.
        super(34, view, obj);
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.footerBar = footerBar;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.emailText = emailText;
        this.separatorView = separatorView;
        this.phoneText = phoneText;
        this.tagsLayout = tagsLayout;
        this.statusLayout = statusLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.chipView = chipView;
        this.chipsLayout = chipsLayout;
        this.switchView = switchView;
        this.toggleButton = toggleButton;
        this.rowLayout = rowLayout;
        this.toolbarBar = toolbarBar;
        this.logoImage = logoImage;
        this.priceText = priceText;
        this.secondaryText = secondaryText;
        this.buttonsLayout = buttonsLayout;
        this.optionsLayout = optionsLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
    }
}
