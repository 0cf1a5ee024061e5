/*
 * Stateless ReimbursementUiEvent subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

public final class FleetDoneState extends ReimbursementUiEvent {
    public static final FleetDoneState INSTANCE = new FleetDoneState();
}
