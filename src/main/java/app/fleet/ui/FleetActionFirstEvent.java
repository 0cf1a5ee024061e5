/*
 * Stateless ValidationField subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

import validation.ValidationField;

public final class FleetActionFirstEvent extends ValidationField {
    public static final FleetActionFirstEvent INSTANCE = new FleetActionFirstEvent();
}
