package fi.melranex.sharedlogic.refactored.data.remote.networking;

import coroutines.ScopeFactory;

import app.flow.core.FlowUtils;
import flow.HotFlow;
import flow.ReadOnlyStateFlow;

import flows.ChainedFlow;

import flowtools.FlowOperators;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.StartedWhileSubscribed;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HandledHttpExceptionSource {
    /**
     * Starts null and holds only the most recently reported error.
     */
    public final MutableStateFlow errorState = FlowUtils.mutableStateFlow(null);
    public final HotFlow errorFlow;

    public HandledHttpExceptionSource() {
        ReadOnlyStateFlow readOnlyErrors = FlowOperators.asReadOnly(this.errorState);
        ChainedFlow errors = FlowOperators.transformFlow((new HandledHttpExceptionSource$flow$1(this, null)), readOnlyErrors);
        // Replay 0 means late collectors see no earlier error; a stop timeout of 0 stops the
        // upstream as soon as the last collector leaves.
        this.errorFlow = FlowOperators.shareIn(0, ScopeFactory.scopeOf(EmptyCoroutineContext.INSTANCE), errors, new StartedWhileSubscribed(0L, Long.MAX_VALUE));
    }

    public final Unit emitError(Throwable error) {
        // Overwrites any previous error and returns Unit without suspending.
        this.errorState.setValue(error);
        Unit result = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
