/*
 * Click handler for the charging bottom sheet that starts a coroutine in the given scope on each
 * click, with the position fixed at construction choosing which of three blocks runs. Each block
 * receives the same helper and view model, so one listener type covers all three actions.
 */
package fi.melranex.logic.charging;

import concurrency.CoroutineScope;

import android.view.View;

import app.logging.lazy.Coroutines;

public final class ChargingBottomSheetClickListener implements View.OnClickListener {

    public final int position;
    public final CoroutineScope scope;
    public final ChargingBottomSheetViewHelper helper;
    public final ChargingBottomSheetViewModel state;

    public ChargingBottomSheetClickListener(CoroutineScope coroutineScope, ChargingBottomSheetViewHelper chargingBottomSheetViewHelper, ChargingBottomSheetViewModel chargingBottomSheetViewModel, int position) {
        this.position = position;
        this.scope = coroutineScope;
        this.helper = chargingBottomSheetViewHelper;
        this.state = chargingBottomSheetViewModel;
    }

    @Override
    public final void onClick(View view) {
        CoroutineScope coroutineScope = this.scope;
        int position = this.position;
        ChargingBottomSheetViewModel viewModel = this.state;
        ChargingBottomSheetViewHelper helper = this.helper;
        // Positions 0 and 1 pick the $3$1 and $4$1 blocks, and any other value, negative included,
        // falls to the $5$1 block. Every click launches a new coroutine, even if one started by an
        // earlier click is still running.
        switch (position) {
            case 0:
                Coroutines.launch(coroutineScope, null, null, new ChargingBottomSheetViewHelper$onResume$1$3$1(helper, viewModel, null), 3);
                return;
            case 1:
                Coroutines.launch(coroutineScope, null, null, new ChargingBottomSheetViewHelper$onResume$1$4$1(helper, viewModel, null), 3);
                return;
            default:
                Coroutines.launch(coroutineScope, null, null, new ChargingBottomSheetViewHelper$onResume$1$5$1(helper, viewModel, null), 3);
        }


    }
}
