/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * InUseState matches INSTANCE, and toString gives "InUse".
 */
package app.charging.display;

public final class InUseState extends BaseDisplayable {
    public static final InUseState INSTANCE = new InUseState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InUseState)) {
            return false;
        } else {
            InUseState state = (InUseState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return -897826598;
    }

    @Override
    public final String toString() {
        return "InUse";
    }
}
