/*
 * Groups the refresh, retry and save signal flows with the shared state flows built from them.
 * retryState and saveState each pass their own trigger together with refreshTrigger through
 * takeUntil, while refreshState shares refreshTrigger directly.
 */
package app.navigation;

import kotlinx.coroutines.flow.SharedFlow;

import fi.melranex.core.util.FlowsKt;

import app.flow.core.FlowUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FlowHolder {
    public final MutableSharedFlow refreshTrigger = FlowsKt.createSignal();
    public final MutableSharedFlow retryTrigger = FlowsKt.createSignal();
    /**
     * Field initializers run in textual order, so both triggers must stay declared above this line
     * or they would still be null here.
     */
    public final SharedFlow retryState = FlowUtils.share(FlowsKt.takeUntil(retryTrigger, refreshTrigger));
    public final MutableSharedFlow saveTrigger = FlowsKt.createSignal();
    public final SharedFlow saveState = FlowUtils.share(FlowsKt.takeUntil(saveTrigger, refreshTrigger));
    public final SharedFlow refreshState = FlowUtils.share(refreshTrigger);
}
