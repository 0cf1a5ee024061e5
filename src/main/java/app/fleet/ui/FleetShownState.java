/*
 * Stateless ReimbursementUiEvent subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

public final class FleetShownState extends ReimbursementUiEvent {
    public static final FleetShownState INSTANCE = new FleetShownState();
}
