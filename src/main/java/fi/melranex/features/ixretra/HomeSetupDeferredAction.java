/*
 * Runs a postponed home setup step as a Kotlin Function0 callback, for code that must act after
 * something else finishes, such as hiding the keyboard. Code 0 launches openScanCode for the
 * manual code entry screen; any other code launches close on the current limit screen's view
 * model.
 */
package fi.melranex.features.ixretra;

import coroutines.CoroutineBuildersKt;

import fi.melranex.refactor.base.BaseFragment;

import homesetup.HomeSetupEnterCodeManuallyViewModel;
import app.ui.CodeInputHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeSetupDeferredAction implements Function0<Unit> {

    public final int action;

    public final BaseFragment fragment;

    public HomeSetupDeferredAction(BaseFragment baseFragment, int i) {
        this.action = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.action;
        BaseFragment baseFragment = this.fragment;
        // The stored fragment is cast in each branch, so code 0 needs a
        // HomeSetupEnterCodeManuallyFragment and any other code a
        // HomeSetupSelectCurrentLimitFragment, or the cast throws.
        switch (i) {
            case 0: {
                HomeSetupEnterCodeManuallyFragment enterCodeFragment = (HomeSetupEnterCodeManuallyFragment) baseFragment;
                HomeSetupEnterCodeManuallyViewModel viewModel = enterCodeFragment.getNavigator();
                CoroutineBuildersKt.launch(viewModel, null, new HomeSetupEnterCodeManuallyViewModel$openScanCode$1(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                HomeSetupSelectCurrentLimitFragment currentLimitFragment = (HomeSetupSelectCurrentLimitFragment) baseFragment;
                CodeInputHandler viewModel = currentLimitFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new HomeSetupSelectCurrentLimitViewModel$close$1(viewModel, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
