/*
 * Defines a singleton display state shared through INSTANCE. Equality goes by type, so any
 * DeviceErrorState matches INSTANCE, and toString gives "DeviceError".
 */
package app.charging.display;

public final class DeviceErrorState extends BaseDisplayable {
    public static final DeviceErrorState INSTANCE = new DeviceErrorState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceErrorState)) {
            return false;
        } else {
            DeviceErrorState state = (DeviceErrorState)other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Fixed, so it agrees with equals, which treats all instances as equal.
        return 1843637770;
    }

    @Override
    public final String toString() {
        return "DeviceError";
    }
}
