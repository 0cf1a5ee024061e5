/*
 * Static forwarders each pass their arguments, reordered, to one library function and return its
 * result unchanged; continuations go last, as Kotlin's suspend calling convention puts them.
 */
package k5;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import io.ktor.client.request.UtilsKt;
import io.ktor.http.ContentType;
import io.ktor.http.HttpMessageBuilder;

/**
 * kotlinx.coroutines under its short names: t = Executor.asCoroutineDispatcher, q = emitAll, o = distinctUntilChanged, j = collect; and
 * c = ktor's accept on a request.
 */
public final class w0_2 {
    private w0_2() {
    }

    public static CoroutineDispatcher t(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /**
     * A suspending forwarder: it may return COROUTINE_SUSPENDED, which the caller must pass up
     * rather than treat as a result.
     */
    public static <T> Object q(Continuation<? super Unit> continuation, Flow<? extends T> flow, FlowCollector<? super T> collector) {
        return FlowKt.emitAll(collector, flow, continuation);
    }

    public static <T> Flow<T> o(Flow<? extends T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    /**
     * Collects with no action, so the flow runs only for its side effects.
     */
    public static Object j(Continuation<? super Unit> continuation, Flow<?> flow) {
        return FlowKt.collect(flow, continuation);
    }

    public static void c(HttpMessageBuilder builder, ContentType type) {
        UtilsKt.accept(builder, type);
    }
}
