package app.ui;

/**
 * Stateless ChargeStatus, so one shared INSTANCE serves every use. CodeTextWatcher sets it on
 * every text change.
 */
public final class CodeAcceptedState extends ChargeStatus {
    public static final CodeAcceptedState INSTANCE = new CodeAcceptedState();
}
