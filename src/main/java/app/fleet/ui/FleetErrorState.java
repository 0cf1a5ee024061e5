/*
 * Stateless ReimbursementAction subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

import common.ReimbursementAction;

public final class FleetErrorState extends ReimbursementAction {
    public static final FleetErrorState INSTANCE = new FleetErrorState();
}
