/*
 * Stateless ValidationField subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

import validation.ValidationField;

public final class FleetActionSecondEvent extends ValidationField {
    public static final FleetActionSecondEvent INSTANCE = new FleetActionSecondEvent();
}
