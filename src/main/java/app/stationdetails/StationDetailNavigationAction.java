/*
 * Action callback that navigates away from the station detail fragment, with the destination
 * chosen by the kind given at construction. Each branch builds a navigation command and pairs it
 * with a SwitchLambda through k4.g_2.o. The result goes, together with the fragment, to
 * FragmentNavigator.navigate.
 */
package app.stationdetails;

import app.di.lambdas.SwitchLambda;
import app.ui.helpers.ActionCallback;
import app.ui.navigation.NavDirectionsCommand;
import app.ui3.FragmentNavigator;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment;
import fi.melranex.ui.main.MainHostDirections;

public final class StationDetailNavigationAction implements ActionCallback {
    public final int kind;
    public final StationDetailFragment fragment;

    public StationDetailNavigationAction(StationDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // app.ui.helpers.ActionCallback
    public final void invoke() {
        int i = this.kind;
        StationDetailFragment stationDetailFragment = this.fragment;
        switch (i) {
            case 0:
                // Kind 0 builds PrepaidOrPostpaidCustomerManageCards with the (true, true)
                // constructor and pairs it with SwitchLambda 17.
                MainHostDirections.PrepaidOrPostpaidCustomerManageCards actionSwitchCustomerDialogFragmentToNewStrippedBankAddCardFragment = new MainHostDirections.PrepaidOrPostpaidCustomerManageCards(true, true);
                FragmentNavigator.navigate(stationDetailFragment, k4.g_2.o(new NavDirectionsCommand(actionSwitchCustomerDialogFragmentToNewStrippedBankAddCardFragment), new SwitchLambda(17)));
                return;
            case 1:
                // Kind 1 uses the (true, 2) constructor with SwitchLambda 15; any other kind
                // navigates by a fixed resource id wrapped in r0.a_2, with SwitchLambda 16.
                MainHostDirections.PrepaidOrPostpaidCustomerManageCards actionSwitchCustomerDialogFragmentToNewStrippedBankAddCardFragment2 = new MainHostDirections.PrepaidOrPostpaidCustomerManageCards(true, 2);
                FragmentNavigator.navigate(stationDetailFragment, k4.g_2.o(new NavDirectionsCommand(actionSwitchCustomerDialogFragmentToNewStrippedBankAddCardFragment2), new SwitchLambda(15)));
                return;
            default:
                FragmentNavigator.navigate(stationDetailFragment, k4.g_2.o(new r0.a_2(2131362003), new SwitchLambda(16)));
                return;
        }
    }
}
