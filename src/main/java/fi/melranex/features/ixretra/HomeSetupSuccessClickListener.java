/*
 * Handles the success screen's two buttons through the shared HomeSetupViewModel: code 0 calls
 * close, and any other code launches success with the isFleetUser flag from the screen's
 * arguments.
 */
package fi.melranex.features.ixretra;

import app.ui.HomeSetupSuccessArgs;

import coroutines.CoroutineBuildersKt;

import android.view.View;

public final class HomeSetupSuccessClickListener implements View.OnClickListener {

    public final int action;

    public final HomeSetupSuccessFragment fragment;

    public HomeSetupSuccessClickListener(HomeSetupSuccessFragment homeSetupSuccessFragment, int i) {
        this.action = i;
        this.fragment = homeSetupSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeSetupSuccessFragment homeSetupSuccessFragment = this.fragment;
        switch (i) {
            case 0:
                ((HomeSetupViewModel) homeSetupSuccessFragment.homeSetupViewModel.getValue()).close();
                return;
            default: {
                HomeSetupViewModel homeSetupViewModel = (HomeSetupViewModel) homeSetupSuccessFragment.homeSetupViewModel.getValue();
                // The arguments are read at click time, so isFleetUser is the value the fragment
                // holds when tapped.
                HomeSetupSuccessArgs args = homeSetupSuccessFragment.getArgs();
                CoroutineBuildersKt.launch(homeSetupViewModel, null, new HomeSetupViewModel$success$1(args.isFleetUser, homeSetupViewModel, null), 3);
                return;
            }
        }
    }
}
