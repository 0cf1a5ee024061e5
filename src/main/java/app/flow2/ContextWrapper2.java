/*
 * Acts as a CoroutineContext by forwarding all four context operations to the wrapped context,
 * while carrying a Throwable that none of them read.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextWrapper2 implements CoroutineContext {

    public final CoroutineContext context;
    public final Throwable cause;

    public ContextWrapper2(CoroutineContext context, Throwable cause) {
        this.context = context;
        this.cause = cause;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The result comes from the wrapped context alone, so neither the wrapper nor its cause is
        // part of it.
        return context.plus(coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return context.minusKey(key);
    }

    @Override
    public final Object fold(Object operation, Function2 coroutineContext) {
        // The first argument becomes fold's initial value and the second its combining function.
        return context.fold(operation, coroutineContext);
    }
}
