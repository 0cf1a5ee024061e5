/*
 * Stateless panel state. equals accepts any CollapsedState, so an instance made with the public
 * constructor still equals INSTANCE, and the constant hash stays consistent with that.
 */
package app.timer.ui;

public final class CollapsedState implements PanelState {
    public static final CollapsedState INSTANCE = new CollapsedState();

    public CollapsedState() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollapsedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1907928607;
    }

    @Override
    public final String toString() {
        return "Collapsed";
    }
}
