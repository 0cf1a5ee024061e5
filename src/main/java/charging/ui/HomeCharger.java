package charging.ui;

/**
 * The outcome of a charge command (start, stop, cancel) or a charger load; each outcome is a
 * subclass.
 */
public abstract class HomeCharger {
}
