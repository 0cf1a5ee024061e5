package charging.ui;

/**
 * A step of the charge flow on the charging sheet; each step is a singleton subclass.
 */
public abstract class ChargeState {
}
