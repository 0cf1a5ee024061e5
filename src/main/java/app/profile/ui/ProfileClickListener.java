/*
 * One click handler shared by several profile views, with mode choosing the behaviour. Modes 0 and
 * 1 look up the fragment's NavController at click time and navigate with an empty Bundle to one of
 * two action ids, while any other mode shows a short toast. Navigation is attempted only when the
 * current destination defines the action.
 */
package app.profile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.navigation.FragmentNavigationHelper;

import fi.melranex.refactor.profile.ProfileScreenFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileScreenFragment owner;

    public ProfileClickListener(ProfileScreenFragment profileScreenFragment, int i) {
        this.mode = i;
        this.owner = profileScreenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        ProfileScreenFragment profileScreenFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = ProfileScreenFragment.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                NavController navController = FragmentNavigationHelper.findNavController(profileScreenFragment);
                NavDestination currentDestination = navController.getCurrentDestination();
                // only navigate when the current destination offers this action
                if (currentDestination != null && currentDestination.getAction(2131361964) != null) {
                    navController.navigate(2131361964, bundle, null, null);
                }
                return;
            case 1:
                int i3 = ProfileScreenFragment.DEFAULT_VALUE;
                Bundle bundle2 = new Bundle();
                NavController navController2 = FragmentNavigationHelper.findNavController(profileScreenFragment);
                NavDestination currentDestination2 = navController2.getCurrentDestination();
                // Same guard as mode 0: with no current destination, or one lacking this action
                // id, the click does nothing, since NavController.navigate throws for an action it
                // cannot resolve.
                if (currentDestination2 != null && currentDestination2.getAction(2131361965) != null) {
                    navController2.navigate(2131361965, bundle2, null, null);
                }
                return;
            default:
                int i4 = ProfileScreenFragment.DEFAULT_VALUE;
                // Duration 0 is Toast.LENGTH_SHORT; requireContext throws IllegalStateException if
                // the fragment is not attached when the click arrives.
                Toast.makeText(profileScreenFragment.requireContext(), "navigate to payments screen", 0).show();
                return;
        }
    }
}
