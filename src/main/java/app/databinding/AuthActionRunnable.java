/*
 * Runs one of five login actions against the controller, chosen by the action code fixed at
 * construction. controller is assigned after construction, and every branch dereferences it, so it
 * must be set before invoke runs.
 */
package app.databinding;

import fi.melranex.refactor.authentication.AuthenticationLoginViewModel;
import fi.melranex.refactor.authentication.AuthenticationLoginViewModelRegisterKt;
import fi.melranex.refactor.authentication.AuthenticationLoginViewModelShowOngoingChargeKt;

public final class AuthActionRunnable implements ServiceRunnable {
    /**
     * Public and reassignable, so one runnable can be pointed at a new controller. If it is still
     * null, invoke throws NullPointerException.
     */
    public AuthenticationLoginViewModel controller;
    public final int action;
    
    public AuthActionRunnable (int action) 
    {
        this.action = action;
    }
    
    @Override
    public final void invoke()
    {
        switch (this.action){
            
        case 0: 
            controller.openForgotPassword();
            break;
        case 1: 
            AuthenticationLoginViewModelRegisterKt.register(controller);
            break;
        case 2:
            controller.login();
            break;
        case 3: 
            AuthenticationLoginViewModelShowOngoingChargeKt.showOngoingCharge(controller);
            break;
        // Every code other than 0 to 3 ends up here, for example 4 or -1.
        default:
            controller.close();
        }
        
    }
}
