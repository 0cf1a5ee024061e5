/*
 * Turns errors passed to emitError into a shared stream of throwables. emitError stores the error
 * in a state flow that starts as null; the constructor maps its read-only view through
 * HandledHttpExceptionSource$flow$1 and shares the result in a scope on the empty coroutine
 * context, started WhileSubscribed with no stop delay, so the upstream runs only while errorFlow
 * has collectors.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking;

import coroutines.ScopeFactory;

import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import flowtools.FlowOperators;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class HandledHttpExceptionSource {
    public final MutableStateFlow errorState = FlowUtils.mutableStateFlow(null);
    public final SharedFlow<Throwable> errorFlow;

    public HandledHttpExceptionSource() {
        StateFlow readOnlyErrors = FlowOperators.asReadOnly(this.errorState);
        Flow errors = FlowOperators.transformFlow((new HandledHttpExceptionSource$flow$1(this, null)), readOnlyErrors);
        this.errorFlow = FlowOperators.shareIn(0, ScopeFactory.scopeOf(EmptyCoroutineContext.INSTANCE), errors, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE));
    }

    public final Unit emitError(Throwable error) {
        // A state flow keeps only its latest value and ignores an equal one, so the same error set
        // twice, or one replaced before it is collected, may never reach errorFlow.
        this.errorState.setValue(error);
        Unit result = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
