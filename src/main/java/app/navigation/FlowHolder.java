package app.navigation;

import Yb.m_2;

import fi.melranex.core.util.FlowsKt;

import app.flow.core.FlowUtils;

import kotlinx.coroutines.flow.p_2;

public final class FlowHolder {
    /**
     * Fields initialize top to bottom, so each trigger must stay declared above the flows built
     * from it.
     */
    public final p_2 refreshTrigger = FlowsKt.createSignal();
    public final p_2 retryTrigger = FlowsKt.createSignal();
    public final m_2 retryState = FlowUtils.share(FlowsKt.takeUntil(retryTrigger, refreshTrigger));
    public final p_2 saveTrigger = FlowsKt.createSignal();
    public final m_2 saveState = FlowUtils.share(FlowsKt.takeUntil(saveTrigger, refreshTrigger));
    public final m_2 refreshState = FlowUtils.share(refreshTrigger);
}
