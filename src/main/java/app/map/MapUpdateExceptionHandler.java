/*
 * A coroutine context element, stored under the key given to the constructor, that handles
 * uncaught coroutine exceptions by logging them with a map/blocks prefix instead of propagating
 * them.
 */
package app.map;

import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.Logger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class MapUpdateExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public MapUpdateExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        if (exception instanceof Throwable) {
            Logger.error("map/blocks update error, ", exception);
        } else {
            // Reached only for null; throwing it raises a NullPointerException.
            throw MapUpdateExceptionHandler.<RuntimeException>sneakyThrow(exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
