/*
 * Holds the profile screen's views and nested bindings as final fields, plus the ProfileViewModel
 * that the abstract setProfile() receives. The constructor copies each argument into its field
 * once, so these references never change after construction; only profile is writable. Many
 * entries, such as the ProfileSummaryBinding rows, are bindings of their own rather than plain
 * views. 34 is passed to Y.n_2 unchanged, together with the view and the tag object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import fi.melranex.features.profile.main.ProfileViewModel;

public abstract class ProfileMainBinding extends Y.n_2 {
    /**
     * Receives captionText, the last constructor argument; despite its image-like name it is a
     * TextView.
     */
    public final TextView logoImage1;
    public final ProfileSummaryBinding headerContainer;
    public final TextView titleText;
    public final View dividerView;
    public final ImageView avatarImage;
    public final ProfileSummaryBinding contentLayout;
    public final ProfileSummaryBinding actionsLayout;
    /**
     * footerBar and toolbarBar share the type DetailsBinding; the constructor tells them apart
     * only by position, as the 7th and 24th view arguments.
     */
    public final DetailsBinding footerBar;
    public final TextView subtitleText;
    public final ProfileSummaryBinding detailsLayout;
    public final TextView emailText;
    public final View separatorView;
    public final TextView phoneText;
    public final ProfileSummaryBinding tagsLayout;
    public final ProfileSummaryBinding statusLayout;
    public final TextView nameText;
    public final TextView levelText;
    /**
     * A nested ToggleItemBaseBinding; in the ToggleItemBinding subclass its container's visibility
     * follows a Boolean flag.
     */
    public final ToggleItemBaseBinding badgeView;
    public final BooleanStatusBinding iconView;
    public final TitleRowBinding chipView;
    public final ProfileSummaryBinding chipsLayout;
    public final CommonTextBinding switchView;
    public final ActionRowBinding2 toggleButton;
    public final ProfileSummaryBinding rowLayout;
    public final DetailsBinding toolbarBar;
    public final ImageView logoImage;
    public final TextView priceText;
    /**
     * Receives the secondaryText argument, the 27th view argument.
     */
    public final TextView mboundView10;
    public final ProfileSummaryBinding buttonsLayout;
    public final ProfileSummaryBinding optionsLayout;
    public final NestedScrollView scrollView;
    public final ProfileSummaryBinding footerLayout;
    public final ProfileSummaryBinding bottomLayout;
    /**
     * Not set by this constructor, so it is null after construction.
     */
    public ProfileViewModel profile;

    public abstract void setProfile(ProfileViewModel viewModel);

    /**
     * captionText is the last parameter but the first field declared. Many parameters share a type
     * (ProfileSummaryBinding, TextView, DetailsBinding, ImageView), so swapping two of them still compiles
     * but wires the wrong view.
     */
    public ProfileMainBinding(Object obj, View view,
            ProfileSummaryBinding headerContainer, TextView titleText, View dividerView, ImageView avatarImage,
            ProfileSummaryBinding contentLayout, ProfileSummaryBinding actionsLayout, DetailsBinding footerBar, TextView subtitleText,
            ProfileSummaryBinding detailsLayout, TextView emailText, View separatorView, TextView phoneText,
            ProfileSummaryBinding tagsLayout, ProfileSummaryBinding statusLayout, TextView nameText, TextView levelText,
            ToggleItemBaseBinding badgeView, BooleanStatusBinding iconView, TitleRowBinding chipView,
            ProfileSummaryBinding chipsLayout, CommonTextBinding switchView, ActionRowBinding2 toggleButton,
            ProfileSummaryBinding rowLayout, DetailsBinding toolbarBar, ImageView logoImage, TextView priceText,
            TextView secondaryText, ProfileSummaryBinding buttonsLayout, ProfileSummaryBinding optionsLayout,
            NestedScrollView scrollView, ProfileSummaryBinding footerLayout, ProfileSummaryBinding bottomLayout,
            TextView captionText) {
        super(34, view, obj);
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.dividerView = dividerView;
        // avatarImage and logoImage are both ImageViews, and dividerView and separatorView are
        // both Views; only their positions (4th and 25th, 3rd and 11th) tell each pair apart.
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
        this.mboundView10 = secondaryText;
        this.buttonsLayout = buttonsLayout;
        this.optionsLayout = optionsLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.logoImage1 = captionText;
    }
}
