/*
 * Holds three signal flows and two states derived from them. codeState is built from codeInputFlow
 * and pinState from pinFlow; each is passed to FlowsKt.takeUntil together with codeFlow and then
 * wrapped by StateFlowUtils.asState.
 */
package app.ui;

import app.flow.StateFlowUtils;
import app.flow.core.PendingDialogState;

import fi.melranex.core.util.FlowsKt;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CodeStateHolder {
    public final MutableSharedFlow<kotlin.Unit> codeFlow;
    public final MutableSharedFlow<kotlin.Unit> codeInputFlow;
    public final PendingDialogState codeState;
    public final MutableSharedFlow<kotlin.Unit> pinFlow;
    public final PendingDialogState pinState;

    public CodeStateHolder() {
        // codeFlow is created first because both derived states take it as their second argument.
        MutableSharedFlow codeFlow = FlowsKt.createSignal();
        MutableSharedFlow codeInputFlow = FlowsKt.createSignal();
        this.codeFlow = codeFlow;
        this.codeInputFlow = codeInputFlow;
        this.codeState = StateFlowUtils.asState(FlowsKt.takeUntil(codeInputFlow, codeFlow));
        MutableSharedFlow pinFlow = FlowsKt.createSignal();
        this.pinFlow = pinFlow;
        this.pinState = StateFlowUtils.asState(FlowsKt.takeUntil(pinFlow, codeFlow));
    }
}
