/*
 * Stateless ReimbursementAction subtype exposing one shared INSTANCE and no fields.
 */
package app.fleet.ui;

import common.ReimbursementAction;

public final class FleetEmptyState extends ReimbursementAction {
    public static final FleetEmptyState INSTANCE = new FleetEmptyState();
}
