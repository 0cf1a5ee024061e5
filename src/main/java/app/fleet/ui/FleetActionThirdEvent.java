/*
 * Stateless ValidationField subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

import validation.ValidationField;

public final class FleetActionThirdEvent extends ValidationField {
    public static final FleetActionThirdEvent INSTANCE = new FleetActionThirdEvent();
}
