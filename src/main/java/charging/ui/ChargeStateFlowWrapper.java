/*
 * Wraps an upstream Yb.c_2 so that collecting it hands the upstream the caller's collector,
 * wrapped in a ChargeStateEmitter bound to the view model. The variant chosen at construction
 * decides which emitter variant is built.
 */
package charging.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import fi.melranex.logic.charging.ChargingBottomSheetViewModel;

public final class ChargeStateFlowWrapper implements Yb.c_2 {
    /**
     * A value of 0 selects emitter variant 0, and any other value selects variant 1.
     */
    public final int variant;
    public final Yb.c_2 upstream;
    public final ChargingBottomSheetViewModel controller;

    public ChargeStateFlowWrapper(Yb.c_2 flow, ChargingBottomSheetViewModel chargingBottomSheetViewModel, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.controller = chargingBottomSheetViewModel;
    }

    @Override
    public final Object a(Yb.d_2 flowCollector, Continuation continuation) {
        int variant = this.variant;
        Yb.c_2 flow = this.upstream;
        ChargingBottomSheetViewModel chargingBottomSheetViewModel = this.controller;
        switch (variant) {
            case 0: {
                Object collected = flow.a(new ChargeStateEmitter(flowCollector, chargingBottomSheetViewModel, 0), continuation);
                // The coroutine suspension marker is passed back unchanged so the caller suspends.
                // Any other return means collection finished, and Unit is returned.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            default: {
                Object collected = flow.a(new ChargeStateEmitter(flowCollector, chargingBottomSheetViewModel, 1), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
