/*
 * Sends one ActionCallback call to one of several fragment actions, chosen by the integer kind
 * passed in with an untyped target. For kinds 1, 3, 4, 5 and 6, invoke casts target to the
 * fragment type that kind expects and calls that fragment's static helper. Kind 2 sends
 * FleetErrorState.INSTANCE to the view model returned by getViewModel2(). Any other kind treats
 * target as a LayoutFeature and runs its callback. A target that does not match its kind throws
 * ClassCastException when invoke runs, not when the object is built.
 */
package app.ui.events;

import app.fleet.ui.FleetErrorState;

import listeners.LayoutCallback;

import app.ui.helpers.ActionCallback;


import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardFragment;
import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementFragment;
import fi.melranex.features.profile.account.EditEmailPasswordFragment;
import fi.melranex.features.profile.brasaro.order.BrasaRoOrderNewFragment;
import fi.melranex.features.qr.ScannedEvseResultFragment;
import fi.melranex.features.v2g.V2gSetupFragment;
import fi.melranex.ui.base.layoutfeature.LayoutFeature;

public final class DelegatingRunnable implements ActionCallback {

    public DelegatingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                PrepaidOrPostpaidCustomerManageCardFragment.onConfirmed((PrepaidOrPostpaidCustomerManageCardFragment) target);
                return;

            case 2:
                HomeSetupFleetReimbursementFragment fragment = (HomeSetupFleetReimbursementFragment) target;
                int stable = HomeSetupFleetReimbursementFragment.$stable;
                fragment.getViewModel2().onEvent(FleetErrorState.INSTANCE);
                return;

            case 3:
                EditEmailPasswordFragment.changeEmail((EditEmailPasswordFragment) target);
                return;

            case 4:
                BrasaRoOrderNewFragment.launchTagPurchase((BrasaRoOrderNewFragment) target);
                return;

            case 5:
                ScannedEvseResultFragment.openGetStarted((ScannedEvseResultFragment) target);
                return;

            case 6:
                V2gSetupFragment.saveSettings((V2gSetupFragment) target);
                return;

            default:
                LayoutCallback callback = ((LayoutFeature) target).callback;
                // A LayoutFeature with no callback set makes invoke do nothing instead of failing.
                if (callback != null) {
                    callback.onAction();
                    return;
                }
                return;
        }
    }

    /**
     * Fixed at construction; together with target it decides which branch invoke takes and what
     * the cast must succeed on.
     */
    public final int kind;
    public final Object target;
}
