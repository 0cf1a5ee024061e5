/*
 * Records how a future finished: whether it was cancelled, and the Throwable cause if there is
 * one.
 */
package app.concurrent;

/**
 * Completion state of the future state.
 */
public final class CompletionState {

    /**
     * These shared instances exist only when GENERATE_CANCELLATION_CAUSES is false; otherwise both
     * fields stay null.
     */
    public static CompletionState sClass = AbstractFuture.GENERATE_CANCELLATION_CAUSES ?
            null : new CompletionState(false, null);

    public static CompletionState cClass = AbstractFuture.GENERATE_CANCELLATION_CAUSES ?
            null : new CompletionState(true, null);

    public final boolean cancelled;

    public final Throwable exception;

    public CompletionState(boolean wasCancelled, Throwable cause) {
        this.cancelled = wasCancelled;
        this.exception = cause;
    }

}
