package app.coroutines;

import app.coroutines.core.ExceptionHandler;
import app.coroutines.core.ExceptionHandlerKey;
import app.ui.helpers.DebugLog;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine exception handler that logs a failed coroutine and reports the exception
 * through the repository of the owning {@link BaseViewModel}.
 */
public final class CoroutineExceptionHandlerElement extends AbstractCoroutineContextElement implements ExceptionHandler {

    public final BaseViewModel owner;

    public CoroutineExceptionHandlerElement(
            BaseViewModel owner
    ) {
        // Registering under ExceptionHandlerKey is what lets the coroutine context find this
        // element as its exception handler.
        super(ExceptionHandlerKey.INSTANCE);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        DebugLog.log("CoroutineOnException", new Object[0]);
        // The report always carries an empty metadata map, and the context argument is not used.
        Map metadata = MapsKt.emptyMap();

        owner.repository.reportError(exception, metadata);
    }

}
