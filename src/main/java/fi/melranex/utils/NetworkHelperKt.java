/*
 * Provides two network checks as suspend-style functions. Each switches to IoDispatcher.instance
 * through Coroutines.withContext and does its work in a lambda, passing the caller's continuation
 * straight through.
 */
package fi.melranex.utils;

import app.logging.lazy.Coroutines;

import coroutines.AppDispatchers;

import kotlin.coroutines.Continuation;

import scheduling.CoroutineDispatcher;
import scheduling.IoDispatcher;

public abstract class NetworkHelperKt {

    public static final Object checkUrl(
        String url,
        Continuation continuation
    ) {
        CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
        // The URL is captured by the lambda, which performs the check on the IO dispatcher.
        return Coroutines.withContext(continuation, IoDispatcher.instance, new NetworkHelperKt$checkUrl$2(url, null));
    }

    public static final Object hasInternet(
        Continuation continuation
    ) {
        CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
        // Same pattern as checkUrl, but the lambda takes no input from the caller.
        return Coroutines.withContext(continuation, IoDispatcher.instance, new NetworkHelperKt$hasInternet$2(2, null));
    }
}
