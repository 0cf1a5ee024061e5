/*
 * Holds the web order confirmation state. The mutable state flow starts at INITIAL and is wrapped
 * in an ErrorFlow, and onInit collects that wrapper in the view model's scope with the on-create
 * handler.
 */
package fi.melranex.features.profile.brasaro.order.order_confirm_web;

import app.order.Order3dSecureRepository;

import orderweb.OrderWebState;

import app.coroutines.BaseViewModel;

import app.flow.core.ErrorFlow;
import app.flow.core.FlowUtils;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.ui.common.dialog.SolidLoadingClicks;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class Order3dSecureViewModel extends BaseViewModel {
    public final Order3dSecureRepository secureOrderRepository;
    public final SolidLoadingClicks dialog;
    public final MutableStateFlow<OrderWebState> mutableState;
    public final ErrorFlow state;

    public Order3dSecureViewModel(Order3dSecureRepository secureOrderRepository, NavigationViewModel attachable, SolidLoadingClicks dialog) {
        super(0);
        this.secureOrderRepository = secureOrderRepository;
        this.dialog = dialog;
        this.mutableState = FlowUtils.mutableStateFlow(OrderWebState.INITIAL);
        this.state = new ErrorFlow(this.mutableState);
    }

    @Override
    public final void onInit() {
        // Each call starts another collector of the same flow; state is set in the constructor, so
        // it already exists here.
        launchIn(new Order3dSecureViewModelOnCreate(this), this.state);
    }
}
