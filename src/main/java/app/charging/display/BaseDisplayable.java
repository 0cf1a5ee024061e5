package app.charging.display;

/**
 * The charge control's state as a screen shows it; each state is a subclass.
 */
public abstract class BaseDisplayable {
}
