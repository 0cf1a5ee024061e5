/*
 * Holds a state flow that starts at null and derives postponedState from it through
 * FlowOperators.takeWhile, with a PostponedFlow$flow$1 bound to this instance.
 */
package fi.melranex.core.util;

import app.flow.core.FlowUtils;

import app.flow3.TakeWhileFlow;

import flowops.FlowOperators;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PostponedState {

    public final MutableStateFlow mutableState = FlowUtils.mutableStateFlow(null);
    public final TakeWhileFlow postponedState;

    public PostponedState() {
        postponedState = FlowOperators.takeWhile(new PostponedFlow$flow$1(this, null), FlowOperators.asFlow(mutableState));
    }
}
