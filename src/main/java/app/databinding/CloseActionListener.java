/*
 * Routes a click to one of two RegistrationCloseViewModel actions, chosen by the index fixed at
 * construction: 0 calls cancel and any other value calls closeRegistration.
 */
package app.databinding;

import app.databinding.ServiceRunnable;
import fi.melranex.refactor.registration.close.RegistrationCloseViewModel;

public final class CloseActionListener implements ServiceRunnable {
  public final int actionIndex;

  /**
   * Must be set before invoke runs, or the call throws a NullPointerException.
   */
  public RegistrationCloseViewModel target;

  public CloseActionListener(int actionIndex) {
    this.actionIndex = actionIndex;
  }

  @Override
  public final void invoke() {
    switch(actionIndex) {
      case 0:
        target.cancel();
        break;
      case 1:
      default:
        target.closeRegistration();
        break;
    }
  }
}
