/*
 * Wraps an upstream flow so that collecting it collects the upstream through a Getter2. That
 * Getter2 is built from the downstream collector, the InvoiceLogic holder and a mode flag. Mode 0
 * passes 0 to Getter2, and every other mode passes 1.
 */
package invoice;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import fi.melranex.features.invoice.InvoiceLogic;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingCollector implements Flow {
	public final int mode;
	public final Flow upstream;
	public final InvoiceLogic holder;

	public SwitchingCollector(MutableStateFlow invoiceFlow, InvoiceLogic holder, int mode) {
		this.mode = mode;
		this.upstream = invoiceFlow;
		this.holder = holder;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		Getter2 transformer;
		Flow flow;
		switch(this.mode) {
			case 0: {
				flow = this.upstream;
				transformer = new Getter2(collector, this.holder, 0);
				Object collect = flow.collect(transformer, continuation);
				// A suspended upstream collection hands the COROUTINE_SUSPENDED marker back to the
				// caller; a completed one yields Unit.
				if(collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
					return Unit.INSTANCE;
				}
				return collect;
			}
			default: {
				flow = this.upstream;
				transformer = new Getter2(collector, this.holder, 1);
				Object collect2 = flow.collect(transformer, continuation);
				if(collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
					return Unit.INSTANCE;
				}
				return collect2;
			}
		}
	}
}
