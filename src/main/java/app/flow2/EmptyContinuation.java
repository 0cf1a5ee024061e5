/*
 * A shared continuation with an empty context that accepts any resumption and discards it,
 * including a failure it carries, for callers that need a Continuation but never use its result.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    // Ignores the result.
    @Override
    public final void resumeWith(Object result) {
    }

}
