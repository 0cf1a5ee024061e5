/*
 * Click handler for HomeSetupFragment that calls the view model's goBack for variant 0 and close
 * for every other variant.
 */
package app.ui;

import android.view.View;

import fi.melranex.features.ixretra.HomeSetupFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int variant;
    public final HomeSetupFragment fragment;

    public FragmentClickListener(HomeSetupFragment homeSetupFragment, int i) {
        this.variant = i;
        this.fragment = homeSetupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = HomeSetupFragment.INITIAL_PAGE;
                // Both branches go through getViewModel at click time, so they act on whatever
                // view model the fragment returns at that moment.
                this.fragment.getViewModel().goBack();
                return;
            default:
                int i2 = HomeSetupFragment.INITIAL_PAGE;
                this.fragment.getViewModel().close();
                return;
        }
    }
}
