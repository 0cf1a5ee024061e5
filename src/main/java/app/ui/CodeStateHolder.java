package app.ui;

import app.flow.StateFlowUtils;
import app.flow.core.PendingDialogState;

import fi.melranex.core.util.FlowsKt;

import kotlinx.coroutines.flow.p_2;

/**
 * Holds the code and PIN signals plus the dialog states derived from them.
 */
public final class CodeStateHolder {
    public final p_2 codeFlow;
    public final p_2 codeInputFlow;
    public final PendingDialogState codeState;
    public final p_2 pinFlow;
    public final PendingDialogState pinState;

    public CodeStateHolder() {
        p_2 codeFlow = FlowsKt.createSignal();
        p_2 codeInputFlow = FlowsKt.createSignal();
        this.codeFlow = codeFlow;
        this.codeInputFlow = codeInputFlow;
        // codeFlow is the second argument to takeUntil for both codeState and pinState, so both
        // states depend on this one codeFlow instance.
        this.codeState = StateFlowUtils.asState(FlowsKt.takeUntil(codeInputFlow, codeFlow));
        p_2 pinFlow = FlowsKt.createSignal();
        this.pinFlow = pinFlow;
        this.pinState = StateFlowUtils.asState(FlowsKt.takeUntil(pinFlow, codeFlow));
    }
}
