/*
 * A ChargeStatus case that carries a HomeSetupRequestError value.
 */
package app.ui;

import fi.melranex.features.ixretra.HomeSetupViewModel.HomeSetupRequestError;

public final class RequestErrorState extends ChargeStatus {
    public final HomeSetupRequestError error;

    public RequestErrorState(HomeSetupRequestError homeSetupRequestError) {
        this.error = homeSetupRequestError;
    }
}
