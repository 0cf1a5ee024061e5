/*
 * Runs one of two actions on a RegistrationServiceDescriptionViewModel when invoked: selector 0
 * opens the basic detail and any other value refreshes. serviceDescription must be assigned before
 * invoke, or the call throws a NullPointerException.
 */
package app.databinding;

import app.databinding.ServiceRunnable;

import fi.melranex.refactor.registration.servicedescription.RegistrationServiceDescriptionViewModel;

public final class ServiceActionRunnable implements ServiceRunnable {
    public final int selector;

    public RegistrationServiceDescriptionViewModel serviceDescription;

    public ServiceActionRunnable(int selector) {
        this.selector = selector;
    }

    @Override
    public final void invoke() {
        switch (selector) {
            case 0: {
                serviceDescription.openBasicDetail();
                return;
            }
            default: {
                serviceDescription.refresh();
                return;
            }
        }
    }
}
