package app.fleet.ui;

import app.cache2.AccessibilityHelper;

public final class FleetActionSecondEvent extends AccessibilityHelper {
    /**
     * Single shared instance; the class declares no fields of its own.
     */
    public static final FleetActionSecondEvent INSTANCE = new FleetActionSecondEvent();
}
