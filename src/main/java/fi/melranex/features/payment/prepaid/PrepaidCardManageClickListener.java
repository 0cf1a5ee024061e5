/*
 * Handles the card management screen's two buttons for prepaid or postpaid customers. Each click
 * launches one coroutine on PrepaidOrPostpaidCustomerManageCardViewModel: code 0 launches
 * onUpdateCardClicked, and any other code launches removeCardClicked.
 */
package fi.melranex.features.payment.prepaid;

import coroutines.CoroutineBuildersKt;

import android.view.View;

public final class PrepaidCardManageClickListener implements View.OnClickListener {

    public final int action;

    public final PrepaidOrPostpaidCustomerManageCardFragment fragment;

    public PrepaidCardManageClickListener(PrepaidOrPostpaidCustomerManageCardFragment prepaidOrPostpaidCustomerManageCardFragment, int i) {
        this.action = i;
        this.fragment = prepaidOrPostpaidCustomerManageCardFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 falls to default, so an unexpected code starts card removal rather
        // than doing nothing.
        int i = this.action;
        PrepaidOrPostpaidCustomerManageCardFragment prepaidOrPostpaidCustomerManageCardFragment = this.fragment;
        switch (i) {
            case 0: {
                // The view model is looked up from the fragment at click time, not stored in the
                // listener.
                PrepaidOrPostpaidCustomerManageCardViewModel viewModel = prepaidOrPostpaidCustomerManageCardFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new PrepaidOrPostpaidCustomerManageCardViewModel$onUpdateCardClicked$1(viewModel, null), 3);
                return;
            }
            default: {
                PrepaidOrPostpaidCustomerManageCardViewModel viewModel = prepaidOrPostpaidCustomerManageCardFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new PrepaidOrPostpaidCustomerManageCardViewModel$removeCardClicked$1(viewModel, null), 3);
                return;
            }
        }
    }
}
