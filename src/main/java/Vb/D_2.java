/*
 * Lets a handler implement only S0 and still serve as a coroutine exception handler, because
 * handleException hands each call to S0 unchanged.
 */
package Vb;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** kotlinx.coroutines.CoroutineExceptionHandler under its short name: S0 = handleException. */
public interface D_2 extends CoroutineExceptionHandler {
    void S0(CoroutineContext context, Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        S0(context, exception);
    }
}
