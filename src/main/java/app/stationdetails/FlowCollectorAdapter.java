/*
 * Wraps an upstream source so that collecting it routes every item through a
 * StationDetailFlowCollector bound to the view model and a mode index. The mode chosen at
 * construction selects which variant of that collector is used. The adapter keeps no state of its
 * own and hands the whole collection to the upstream call.
 */
package app.stationdetails;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFlowCollector;
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorAdapter implements Yb.c_2 {
    public final Yb.c_2 upstream;
    public final StationDetailViewModel viewModel;
    public final int mode;

    public FlowCollectorAdapter(Yb.c_2 flow, StationDetailViewModel stationDetailViewModel, int i) {
        this.mode = i;
        this.upstream = flow;
        this.viewModel = stationDetailViewModel;
    }

    @Override
    public final Object a(Yb.d_2 flowCollector, Continuation continuation) {
        // Modes 0 to 5 pass through unchanged; any other value, such as -1 or 9, falls to the
        // default branch and passes 6.
        switch (this.mode) {
            case 0:
                Object collect = this.upstream.a(new StationDetailFlowCollector(flowCollector, this.viewModel, 0), continuation);
                // If the upstream call suspends, its marker is returned so the coroutine machinery
                // can resume it later; otherwise collection has finished and Unit.a signals
                // completion.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.a;
            case 1:
                Object collect2 = this.upstream.a(new StationDetailFlowCollector(flowCollector, this.viewModel, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.a;
            case 2:
                Object collect3 = this.upstream.a(new StationDetailFlowCollector(flowCollector, this.viewModel, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.a;
            case 3:
                Object collect4 = this.upstream.a(new StationDetailFlowCollector(flowCollector, this.viewModel, 3), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.a;
            case 4:
                Object collect5 = this.upstream.a(new StationDetailFlowCollector(flowCollector, this.viewModel, 4), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.a;
            case 5:
                Object collect6 = this.upstream.a(new StationDetailFlowCollector(flowCollector, this.viewModel, 5), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.a;
            default:
                Object collect7 = this.upstream.a(new StationDetailFlowCollector(flowCollector, this.viewModel, 6), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.a;
        }
    }
}
