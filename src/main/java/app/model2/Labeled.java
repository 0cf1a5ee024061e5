package app.model2;

/**
 * Adds an id, a priority and a display label to the ordinal.
 */
public interface Labeled extends Countable {

    public abstract int getId();

    public abstract int getPriority();

    public abstract String getLabel();
}
