/*
 * Adapts an Activity to NavControllerSource. invoke first asks the Navigation helper to find the
 * controller from a view id. If that throws, it looks up the fragment hosted in the view with that
 * id and takes the fragment's controller instead. destinationId reads the current destination from
 * whichever controller invoke returned.
 */
package app.nav2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

public final class ActivityNavProvider implements NavControllerSource {
    public final Activity activity;

    @Override // app.nav2.NavControllerSource
    public final NavController invoke() {
        NavController result;
        try {
            // This resolves through the view with this id, which must be inside the activity's
            // content.
            result = Navigation.findNavController(this.activity, 2131362996);
        } catch (Throwable e) {
            // Any exception from the direct lookup falls back to the controller of the hosted
            // navigation fragment.
            View view = this.activity.findViewById(2131362996);
            // The fallback needs the activity to be a FragmentActivity and the view to be a
            // FragmentContainerView. Otherwise these casts throw, and that exception is not
            // caught.
            Fragment fragment = ((FragmentActivity) this.activity).getSupportFragmentManager()
                    .findFragmentById(((FragmentContainerView) view).getId());
            result = NavHostFragment.findNavController(fragment);
        }
        return result;
    }

    @Override // app.nav2.NavControllerSource
    public final Integer destinationId() {
        // This needs a current destination to be set; without one, getCurrentDestination gives
        // nothing to read an id from.
        return Integer.valueOf(invoke().getCurrentDestination().getId());
    }

    public ActivityNavProvider(Activity activity) {
        this.activity = activity;
    }
}
