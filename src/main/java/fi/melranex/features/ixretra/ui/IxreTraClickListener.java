package fi.melranex.features.ixretra.ui;

import android.view.View;

import coroutines.CoroutineBuildersKt;

import app.charging.display.HomeChargingDisplayable;

/**
 * One listener class serves several views. $itemId, fixed at construction from earlier, picks
 * which view-model action a click launches.
 */
public final class IxreTraClickListener implements View.OnClickListener {
    public final int $itemId;
    public final PrivateFragment $fragment;

    public IxreTraClickListener(PrivateFragment this_, int earlier) {
        this.$itemId = earlier;
        this.$fragment = this_;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 4 have their own branch. Any other id falls to the default branch and opens the
        // already-charging panel, so a new id needs its own case.
        int i = this.$itemId;
        PrivateFragment privateFragment = this.$fragment;
        switch (i) {
            case 0:
                int i2 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel = privateFragment.getViewModel();
                viewModel.getClass();
                CoroutineBuildersKt.launch$default(viewModel, null, new PrivateViewModel$openUrlPrivateNoChargerLearnMore$1(viewModel, null), 3);
                return;
            case 1:
                int i3 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel2 = privateFragment.getViewModel();
                viewModel2.getClass();
                CoroutineBuildersKt.launch$default(viewModel2, null, new PrivateViewModel$openReimbursementDetails$1(viewModel2, null), 3);
                return;
            case 2:
                int i4 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel3 = privateFragment.getViewModel();
                viewModel3.getClass();
                CoroutineBuildersKt.launch$default(viewModel3, null, new PrivateViewModel$rebootCharger$1(viewModel3, null), 3);
                return;
            case 3:
                int i5 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel4 = privateFragment.getViewModel();
                // The state is read when the click happens. A null value means nothing has been
                // loaded yet, and the click then does nothing.
                HomeChargingDisplayable moneyDisplayable = (HomeChargingDisplayable) viewModel4.homeChargingDisplayable.getValue();
                // The explanation is only shown while the matching "no info" label is visible
                if (moneyDisplayable != null && moneyDisplayable.chargerKnownChargeStateChargingDataMoneyNoInfoVisible) {
                    CoroutineBuildersKt.launch$default(viewModel4, null, new PrivateViewModel$showNoInfoExplanationDialog$1(viewModel4, null), 3);
                }
                return;
            case 4:
                int i6 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel5 = privateFragment.getViewModel();
                HomeChargingDisplayable chargedDisplayable = (HomeChargingDisplayable) viewModel5.homeChargingDisplayable.getValue();
                // This opens the same dialog as case 3, but it is gated by the charged-energy
                // label instead of the money label.
                if (chargedDisplayable != null && chargedDisplayable.chargerKnownChargeStateChargingDataChargedNoInfoVisible) {
                    CoroutineBuildersKt.launch$default(viewModel5, null, new PrivateViewModel$showNoInfoExplanationDialog$1(viewModel5, null), 3);
                }
                return;
            default:
                int i7 = PrivateFragment.DEFAULT_FLAG;
                PrivateViewModel viewModel6 = privateFragment.getViewModel();
                viewModel6.getClass();
                CoroutineBuildersKt.launch$default(viewModel6, null, new PrivateViewModel$alreadyChargingPanel$1(viewModel6, null), 3);
                return;
        }
    }
}
