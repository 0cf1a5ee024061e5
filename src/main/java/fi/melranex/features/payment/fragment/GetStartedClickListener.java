/*
 * Routes the get started screen's buttons to GetStartedViewModel coroutines by a fixed action
 * code: 0 launches onRegister, 1 openLogin, 2 addCard and any other code close. Each click fetches
 * the view model from the fragment's viewModel holder and launches on it, returning before the
 * coroutine runs.
 */
package fi.melranex.features.payment.fragment;

import android.view.View;

import coroutines.CoroutineBuildersKt;
import getstarted.GetStartedViewModel;

public final class GetStartedClickListener implements View.OnClickListener {

    public final int action;

    public final GetStartedFragment fragment;

    public GetStartedClickListener(GetStartedFragment getStartedFragment, int i) {
        this.action = i;
        this.fragment = getStartedFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        GetStartedFragment getStartedFragment = this.fragment;
        switch (i) {
            case 0: {
                // The cast expects the holder's value to be a GetStartedViewModel; any other type
                // throws ClassCastException.
                GetStartedViewModel viewModel = (GetStartedViewModel) getStartedFragment.viewModel.getValue();
                CoroutineBuildersKt.launch(viewModel, null, new GetStartedViewModel$onRegister$1(viewModel, null), 3);
                return;
            }
            case 1: {
                GetStartedViewModel viewModel = (GetStartedViewModel) getStartedFragment.viewModel.getValue();
                CoroutineBuildersKt.launch(viewModel, null, new GetStartedViewModel$openLogin$1(viewModel, null), 3);
                return;
            }
            case 2: {
                GetStartedViewModel viewModel = (GetStartedViewModel) getStartedFragment.viewModel.getValue();
                CoroutineBuildersKt.launch(viewModel, null, new GetStartedViewModel$addCard$1(viewModel, null), 3);
                return;
            }
            // Every code above 2 lands here, and so does any negative code, so an unexpected code
            // closes the screen rather than doing nothing.
            default: {
                GetStartedViewModel viewModel = (GetStartedViewModel) getStartedFragment.viewModel.getValue();
                CoroutineBuildersKt.launch(viewModel, null, new GetStartedViewModel$close$1(viewModel, null), 3);
                return;
            }
        }
    }
}
