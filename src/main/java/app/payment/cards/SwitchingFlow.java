/*
 * Flow wrapper that collects the upstream MutableStateFlow and forwards each value through a
 * CardManageStateCollector tied to the view model handler. The mode field selects the collector's
 * variant.
 */
package app.payment.cards;

import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchingFlow implements Yb.c_2 {
    public final int mode;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final PrepaidOrPostpaidCustomerManageCardViewModel handler;

    public SwitchingFlow(MutableStateFlow upstream, PrepaidOrPostpaidCustomerManageCardViewModel handler, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.handler = handler;
    }

    @Override
    public Object a(Yb.d_2 collector, Continuation continuation) {
        // Any nonzero mode maps to collector variant 1 and zero maps to variant 0, so mode = 2
        // behaves like 1.
        if (this.mode != 0) {
            Object collect = this.upstream.collect(new CardManageStateCollector(collector, handler, 1), continuation);
            // If collect suspends it returns COROUTINE_SUSPENDED, which is passed on so the caller
            // resumes later. Otherwise collection has finished and Unit is returned.
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        }

        Object collect2 = this.upstream.collect(new CardManageStateCollector(collector, handler, 0), continuation);
        return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
    }
}
