/*
 * Wraps a plug and charge toggle as a no-argument callback. Invoking it launches the same
 * coroutine that HomeEditChargerViewModel.enablePlugAndCharge starts, with the flag fixed when the
 * action is built.
 */
package fi.melranex.features.profile.fragment;

import coroutines.CoroutineBuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnablePlugAndChargeAction implements Function0<Unit> {
    public final HomeEditChargerFragment fragment;
    public final boolean enable;

    public EnablePlugAndChargeAction(HomeEditChargerFragment homeEditChargerFragment, boolean enable) {
        this.fragment = homeEditChargerFragment;
        this.enable = enable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The view model is looked up on each invoke, not captured at construction.
        HomeEditChargerViewModel homeEditChargerViewModel = this.fragment.getViewModel();
        CoroutineBuildersKt.launch(homeEditChargerViewModel, null, new HomeEditChargerViewModel$enablePlugAndCharge$1(homeEditChargerViewModel, this.enable, null), 3);
        return Unit.INSTANCE;
    }
}
