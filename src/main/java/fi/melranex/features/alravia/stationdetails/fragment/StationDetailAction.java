/*
 * Wraps one of two station detail actions as a no-argument function returning Unit, chosen by
 * kind: 0 launches the charge start command in the view model's scope, and any other value retries
 * loading the station.
 */
package fi.melranex.features.alravia.stationdetails.fragment;

import coroutines.CoroutineBuildersKt;

import stationdetail.StationLoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StationDetailAction implements Function0 {
    public final int kind;
    public final StationDetailFragment fragment;

    public StationDetailAction(StationDetailFragment stationDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = stationDetailFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        StationDetailFragment stationDetailFragment = this.fragment;
        switch (kind) {
            case 0:
                StationDetailFragment fragment = stationDetailFragment;
                StationDetailViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new StationDetailViewModel$commandChargeStart$1(viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                StationDetailFragment fragment2 = stationDetailFragment;
                StationDetailViewModel viewModelRetryFetching = fragment2.getViewModel();
                // The state is set to loading before reload is called, so the screen leaves any
                // earlier error or data state while the new fetch runs.
                viewModelRetryFetching.stationState.update(StationLoadingState.INSTANCE);
                viewModelRetryFetching.chargingLogic.reload();
                return Unit.INSTANCE;
        }
    }
}
