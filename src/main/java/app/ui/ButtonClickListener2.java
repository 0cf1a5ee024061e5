/*
 * Click handler for buttons on CurrentLimitFragment that moves the enclosing HomeSetupFragment to
 * another destination. Variant 0 navigates with one fixed action id and option set, and any other
 * variant uses a second pair. Both branches build a NavWrapper and hand it to
 * NavigationExtensions.navigate.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.nav2.NavWrapper;
import androidx.navigation.ActionOnlyNavDirections;
import app.ui3.NavigationExtensions;

import fi.melranex.features.ixretra.HomeSetupFragment;

public final class ButtonClickListener2 implements View.OnClickListener {
    public final int variant;
    public final CurrentLimitFragment owner;

    public ButtonClickListener2(CurrentLimitFragment currentLimitFragment, int i) {
        this.variant = i;
        this.owner = currentLimitFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Fragment currentFragment = this.owner;
        // This stays null unless the owning fragment sits inside a HomeSetupFragment, and in that
        // case the click does nothing.
        HomeSetupFragment homeSetupFragment = null;
        switch (i) {
            case 0:
                int placeholder = CurrentLimitFragment.placeholder;
                Fragment parentFragment = currentFragment.getParentFragment();
                if (parentFragment instanceof HomeSetupFragment) {
                    homeSetupFragment = (HomeSetupFragment) parentFragment;
                }
                if (homeSetupFragment != null) {
                    // Navigation is issued through the parent HomeSetupFragment, not through
                    // CurrentLimitFragment itself.
                    NavigationExtensions.navigate(homeSetupFragment, new NavWrapper(new ActionOnlyNavDirections(2131361924), com.bumptech.glide.e_2.H(new NavigationOptions(13)), null));
                }
                return;
            default:
                int placeholder2 = CurrentLimitFragment.placeholder;
                Fragment parentFragment2 = currentFragment.getParentFragment();
                if (parentFragment2 instanceof HomeSetupFragment) {
                    homeSetupFragment = (HomeSetupFragment) parentFragment2;
                }
                if (homeSetupFragment != null) {
                    // This follows the same path as variant 0 and differs only in the action id
                    // and the NavigationOptions argument.
                    NavigationExtensions.navigate(homeSetupFragment, new NavWrapper(new ActionOnlyNavDirections(2131361923), com.bumptech.glide.e_2.H(new NavigationOptions(14)), null));
                }
                return;
        }
    }
}
