/*
 * Parent view model for registration. In onCreate it starts a coroutine that collects the
 * navigation handler's updates shared flow, and it holds the support and navigation view models
 * for that coroutine.
 */
package fi.melranex.refactor.registration;

import app.coroutines.BaseViewModel;

import nav.NavHandler;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.support.SupportViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class RegistrationViewModel extends BaseViewModel {
    public final NavHandler navHandler;
    public final SupportViewModel supportViewModel;
    public final NavigationViewModel navigationViewModel;

    public RegistrationViewModel(
        NavHandler navHandler,
        SupportViewModel supportViewModel,
        NavigationViewModel navigationViewModel
    ) {
        super(0);
        this.navHandler = navHandler;
        this.supportViewModel = supportViewModel;
        this.navigationViewModel = navigationViewModel;
    }

    @Override
    public final void onCreate() {
        MutableSharedFlow updates = navHandler.updates;
        // Collection begins in onCreate rather than in the constructor, so updates emitted before
        // then are only seen if the shared flow replays them.
        launchIn(new RegistrationViewModel$onCreate$1(this, null), updates);
    }
}
