package app.coroutines.core;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** The key under which a coroutine context finds its CoroutineExceptionHandler, under its short name. */
public final class ExceptionHandlerKey {
    public static final CoroutineExceptionHandler.Key INSTANCE = CoroutineExceptionHandler.Key;

    private ExceptionHandlerKey() {
    }
}
