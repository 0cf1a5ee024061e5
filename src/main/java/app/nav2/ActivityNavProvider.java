package app.nav2;

import app.bindings.TextBindingAdapters;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;

import app.cache2.AccessibilityHelper;

import kotlin.Result;
import kotlin.ResultKt;

public final class ActivityNavProvider implements NavControllerSource {
    public final Activity activity;

    @Override // app.nav2.NavControllerSource
    public final NavController invoke() {
        Object result;
        try {
            result = TextBindingAdapters.findNavController(this.activity);
        } catch (Throwable e) {
            result = ResultKt.a(e);
        }
        // Any exception from the direct lookup is held as a failed result instead of propagating.
        Throwable failure = Result.a(result);
        if (failure != null) {
            // Fall back to the controller of the hosted navigation fragment.
            View view = this.activity.findViewById(2131362996);
            // The view with this id must be a FragmentContainerView. Otherwise the cast throws,
            // and a missing view throws a null-pointer exception.
            Fragment fragment = ((FragmentContainerView) view).getFragment();
            result = AccessibilityHelper.findNavController(fragment);
        }
        return (NavController) result;
    }

    @Override // app.nav2.NavControllerSource
    public final Integer destinationId() {
        // Looks the controller up again on every call.
        return Integer.valueOf(invoke().getCurrentDestination().getId());
    }

    public ActivityNavProvider(Activity activity) {
        this.activity = activity;
    }
}
