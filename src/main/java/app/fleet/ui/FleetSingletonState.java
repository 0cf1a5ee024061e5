/*
 * Stateless ReimbursementAction subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

import common.ReimbursementAction;

public final class FleetSingletonState extends ReimbursementAction {
    public static final FleetSingletonState INSTANCE = new FleetSingletonState();
}
