/*
 * Stateless ReimbursementUiEvent subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

public final class FleetHiddenState extends ReimbursementUiEvent {
    public static final FleetHiddenState INSTANCE = new FleetHiddenState();
}
