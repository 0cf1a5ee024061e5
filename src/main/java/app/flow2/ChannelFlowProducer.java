/*
 * Builds a channel-based flow stage around a Yb.c_2. e makes a copy with new capacity, context and
 * overflow settings that keeps the same q. f exposes q, and h hands collection straight to q.a.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFlowProducer extends kotlinx.coroutines.flow.internal.b_2 {
    public ChannelFlowProducer(Yb.c_2 flow, int capacity, BufferOverflow onBufferOverflow, int defaults) {
        // Bits of defaults override arguments: 4 forces capacity -3, 2 selects
        // EmptyCoroutineContext (otherwise the context is null), and 8 forces SUSPEND. For
        // example, defaults 12 with capacity 64 gives -3, null and SUSPEND.
        super((defaults & 4) != 0 ? -3 : capacity, (defaults & 2) != 0 ? EmptyCoroutineContext.INSTANCE : null, (defaults & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, flow);
    }

    @Override
    public final kotlinx.coroutines.flow.internal.a_2 e(CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow) {
        return new ChannelFlowProducer(capacity, coroutineContext, onBufferOverflow, this.q);
    }

    @Override
    public final Yb.c_2 f() {
        return this.q;
    }

    @Override
    public final Object h(Yb.d_2 flowCollector, Continuation continuation) {
        Object producer = this.q.a(flowCollector, continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other return
        // from q.a means collection finished and is reported as Unit.
        return producer == CoroutineSingletons.COROUTINE_SUSPENDED ? producer : Unit.INSTANCE;
    }

    public ChannelFlowProducer(int capacity, CoroutineContext coroutineContext, BufferOverflow onBufferOverflow, Yb.c_2 flow) {
        super(capacity, coroutineContext, onBufferOverflow, flow);
    }
}
