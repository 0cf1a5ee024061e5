/*
 * Stateless panel state. equals accepts any ExpandedState, so a separately constructed instance
 * still equals INSTANCE, and the constant hash keeps the contract.
 */
package app.timer.ui;

public final class ExpandedState implements PanelState {
    public static final ExpandedState INSTANCE = new ExpandedState();

    public ExpandedState() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1125290991;
    }

    @Override
    public final String toString() {
        return "Expanded";
    }
}
