/*
 * Routes a click on one of the private home-charging screen's views to an action on the fragment's
 * view model, chosen by the integer id fixed when the listener is built. The view model is fetched
 * from the fragment on each click rather than held by the listener. The two "no info" cases read
 * the current displayable value at click time, so they act on whatever state the screen shows at
 * that moment.
 */
package fi.melranex.features.ixretra.ui;

import android.view.View;

import app.charging.display.HomeChargingDisplayable;

public final class IxreTraClickListener implements View.OnClickListener {
    /**
     * Picks the action: 0 to 4 each have their own case, and any other value falls to the default,
     * which opens the already-charging panel.
     */
    public final int $itemId;
    public final PrivateFragment $fragment;

    public IxreTraClickListener(PrivateFragment this_, int earlier) {
        this.$itemId = earlier;
        this.$fragment = this_;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$itemId;
        PrivateFragment privateFragment = this.$fragment;
        switch (i) {
            case 0:
                int i2 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel = privateFragment.getViewModel();
                viewModel.getClass();
                viewModel.openUrlPrivateNoChargerLearnMore();
                return;
            case 1:
                int i3 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel2 = privateFragment.getViewModel();
                viewModel2.getClass();
                viewModel2.openReimbursementDetails();
                return;
            case 2:
                int i4 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel3 = privateFragment.getViewModel();
                viewModel3.getClass();
                viewModel3.rebootCharger();
                return;
            case 3:
                int i5 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel4 = privateFragment.getViewModel();
                // The value may still be null before the first displayable is published; then the
                // check fails and the click does nothing.
                HomeChargingDisplayable moneyDisplayable = (HomeChargingDisplayable) viewModel4.getHomeChargingDisplayable().getValue();
                // The explanation is only shown while the matching "no info" label is visible
                if (moneyDisplayable != null && moneyDisplayable.getChargerKnownChargeStateChargingDataMoneyNoInfoVisible()) {
                    viewModel4.showNoInfoExplanationDialog();
                }
                return;
            case 4:
                int i6 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel5 = privateFragment.getViewModel();
                HomeChargingDisplayable chargedDisplayable = (HomeChargingDisplayable) viewModel5.getHomeChargingDisplayable().getValue();
                // Same rule as the money label, but keyed on the charged-amount label, so each tap
                // only explains the label that is actually showing.
                if (chargedDisplayable != null && chargedDisplayable.getChargerKnownChargeStateChargingDataChargedNoInfoVisible()) {
                    viewModel5.showNoInfoExplanationDialog();
                }
                return;
            default:
                int i7 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel6 = privateFragment.getViewModel();
                viewModel6.getClass();
                viewModel6.alreadyChargingPanel();
                return;
        }
    }
}
