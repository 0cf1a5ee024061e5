/*
 * Shared label objects named after states and markers; each is a single static instance, so code
 * can identify a label by reference.
 */
package app.flow4;

import app.tracing3.StateLabel;

/**
 * State label constants.
 */
public abstract class StateConstants {
    public static final StateLabel stateReg = new StateLabel("STATE_REG");
    public static final StateLabel stateCompleted = new StateLabel("STATE_COMPLETED");
    public static final StateLabel stateCancelled = new StateLabel("STATE_CANCELLED");
    public static final StateLabel noResult = new StateLabel("NO_RESULT");
    public static final StateLabel paramClause0 = new StateLabel("PARAM_CLAUSE_0");
}
