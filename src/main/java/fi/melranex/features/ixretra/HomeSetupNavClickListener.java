/*
 * Handles two clicks on a charge setup screen, both reaching the shared HomeSetupViewModel through
 * the pager state: code 0 switches straight to the EnterCode screen, and any other code launches
 * openPrivateProInstalledHelp.
 */
package fi.melranex.features.ixretra;

import app.ui.ChargeSetupFragment;
import app.ui.CurrentLimitState;

import coroutines.CoroutineBuildersKt;

import android.view.View;

public final class HomeSetupNavClickListener implements View.OnClickListener {

    public final int action;

    public final ChargeSetupFragment fragment;

    public HomeSetupNavClickListener(ChargeSetupFragment chargeSetupFragment, int i) {
        this.action = i;
        this.fragment = chargeSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ChargeSetupFragment chargeSetupFragment = this.fragment;
        switch (i) {
            // Setting screenFlow is synchronous, so screen state collectors see EnterCode without
            // any coroutine being started here.
            case 0:
                ((CurrentLimitState) chargeSetupFragment.pagerViewModel.getValue()).viewModel.screenFlow.setValue(HomeSetupScreens.EnterCode);
                return;
            default: {
                HomeSetupViewModel homeSetupViewModel = ((CurrentLimitState) chargeSetupFragment.pagerViewModel.getValue()).viewModel;
                CoroutineBuildersKt.launch(homeSetupViewModel, null, new HomeSetupViewModel$openPrivateProInstalledHelp$1(homeSetupViewModel, null), 3);
                return;
            }
        }
    }
}
