/*
 * Handles the two buttons of the current limit selection screen: code 0 only closes it, while any
 * other code first passes on a value derived from the selection and then closes.
 */
package fi.melranex.features.ixretra;

import app.ui.CodeInputHandler;

import coroutines.CoroutineBuildersKt;

import android.view.View;

public final class HomeSetupCurrentLimitClickListener implements View.OnClickListener {

    public final int action;

    public final HomeSetupSelectCurrentLimitFragment fragment;

    public HomeSetupCurrentLimitClickListener(HomeSetupSelectCurrentLimitFragment homeSetupSelectCurrentLimitFragment, int i) {
        this.action = i;
        this.fragment = homeSetupSelectCurrentLimitFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeSetupSelectCurrentLimitFragment homeSetupSelectCurrentLimitFragment = this.fragment;
        switch (i) {
            case 0: {
                CodeInputHandler viewModel = homeSetupSelectCurrentLimitFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new HomeSetupSelectCurrentLimitViewModel$close$1(viewModel, null), 3);
                return;
            }
            default: {
                CodeInputHandler viewModel = homeSetupSelectCurrentLimitFragment.getViewModel();
                // The value passed on is the codeFlow number plus 6, so a codeFlow value of 10
                // calls setZoom(16) on fragmentViewModel.
                int currentLimit = ((Number) viewModel.codeFlow.getValue()).intValue() + 6;
                viewModel.fragmentViewModel.setZoom(currentLimit);
                // setZoom runs synchronously during the click, before the close coroutine is
                // launched.
                CoroutineBuildersKt.launch(viewModel, null, new HomeSetupSelectCurrentLimitViewModel$close$1(viewModel, null), 3);
                return;
            }
        }
    }
}
