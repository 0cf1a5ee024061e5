package fi.melranex.core.util;

import app.flow.core.FlowUtils;

import app.flow3.TakeWhileFlow;

import flowops.FlowOperators;

import kotlinx.coroutines.flow.t_2;

public final class PostponedState {

    public final t_2 mutableState = FlowUtils.mutableStateFlow(null);
    public final TakeWhileFlow postponedState;

    public PostponedState() {
        // Reads from mutableState, whose initial value is null, through FlowOperators.takeWhile.
        postponedState = FlowOperators.takeWhile(new PostponedFlow$flow$1(this, null), FlowOperators.asFlow(mutableState));
    }
}
