/*
 * Handles two clicks on the scan code screen, each launching one coroutine: code 0 goes through
 * the screen's own HomeSetupScanCodeViewModel to openEnterCode, and any other code goes through
 * the shared HomeSetupViewModel to openSettingsApplicationDetails.
 */
package fi.melranex.features.ixretra;

import coroutines.CoroutineBuildersKt;

import android.view.View;

public final class HomeSetupScanCodeClickListener implements View.OnClickListener {

    public final int action;

    public final HomeSetupScanCodeFragment fragment;

    public HomeSetupScanCodeClickListener(HomeSetupScanCodeFragment homeSetupScanCodeFragment, int i) {
        this.action = i;
        this.fragment = homeSetupScanCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeSetupScanCodeFragment homeSetupScanCodeFragment = this.fragment;
        switch (i) {
            case 0: {
                HomeSetupScanCodeViewModel scanCodeViewModel = homeSetupScanCodeFragment.getScanCodeViewModel();
                CoroutineBuildersKt.launch(scanCodeViewModel, null, new HomeSetupScanCodeViewModel$openEnterCode$1(scanCodeViewModel, null), 3);
                return;
            }
            default: {
                // Unlike code 0, this branch asks the fragment for the shared HomeSetupViewModel,
                // and the coroutine is launched on that model rather than on the scan screen's.
                HomeSetupViewModel homeSetupViewModel = homeSetupScanCodeFragment.getHomeSetupViewModel();
                CoroutineBuildersKt.launch(homeSetupViewModel, null, new HomeSetupViewModel$openSettingsApplicationDetails$1(homeSetupViewModel, null), 3);
                return;
            }
        }
    }
}
