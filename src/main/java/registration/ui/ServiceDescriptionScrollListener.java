/*
 * Scroll listener that, on every scroll change of the watched view, tells the fragment's view
 * model whether that view has reached its bottom.
 */
package registration.ui;

import android.view.View;

import fi.melranex.refactor.registration.servicedescription.RegistrationServiceDescriptionFragment;

public final class ServiceDescriptionScrollListener implements View.OnScrollChangeListener {
    public final RegistrationServiceDescriptionFragment fragment;

    public ServiceDescriptionScrollListener(RegistrationServiceDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View it, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int itemId = RegistrationServiceDescriptionFragment.DEFAULT_VALUE;
        // True once the view can no longer scroll down.
        this.fragment.getViewModel().setScrolledToBottom(!it.canScrollVertically(1));
    }
}
