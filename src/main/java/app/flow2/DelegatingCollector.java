/*
 * Collects each value by sending it through a ChannelSender, so a send that suspends also suspends
 * the collector.
 */
package app.flow2;

import app.channels.ChannelSender;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingCollector implements Yb.d_2 {

    public DelegatingCollector(ChannelSender delegate) {
        this.delegate = delegate;
    }

    public final ChannelSender delegate;

    @Override
    public final Object c(Object value, Continuation continuation) {
        Object k = delegate.send(value, continuation);
        // The suspension marker is returned unchanged so the caller suspends; any other send
        // result is reported as Unit.
        return k == CoroutineSingletons.COROUTINE_SUSPENDED ? k : Unit.INSTANCE;
    }
}
