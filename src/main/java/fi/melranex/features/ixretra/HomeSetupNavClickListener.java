package fi.melranex.features.ixretra;

import app.ui.ChargeSetupFragment;
import fi.melranex.features.ixretra.HomeSetupPagerViewModel;

import coroutines.CoroutineBuildersKt;

import android.view.View;

/**
 * Click listener for ChargeSetupFragment. The action code fixed at construction picks the
 * navigation target.
 */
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
        // Action 0 passes EnterCode to screen.j directly, with no coroutine. Any other code
        // launches openPrivateProInstalledHelp.
        switch (i) {
            case 0:
                ((HomeSetupPagerViewModel) chargeSetupFragment.pagerViewModel.getValue()).homeSetupViewModel.screen.j(HomeSetupScreens.EnterCode);
                return;
            default: {
                HomeSetupViewModel homeSetupViewModel = ((HomeSetupPagerViewModel) chargeSetupFragment.pagerViewModel.getValue()).homeSetupViewModel;
                CoroutineBuildersKt.launch(homeSetupViewModel, null, new HomeSetupViewModel$openPrivateProInstalledHelp$1(homeSetupViewModel, null), 3);
                return;
            }
        }
    }
}
