package app.fleet.ui;

import app.cache2.AccessibilityHelper;

public final class FleetActionThirdEvent extends AccessibilityHelper {
    /**
     * Single shared instance; the class declares no fields of its own.
     */
    public static final FleetActionThirdEvent INSTANCE = new FleetActionThirdEvent();
}
