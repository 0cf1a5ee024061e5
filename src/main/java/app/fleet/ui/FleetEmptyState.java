package app.fleet.ui;

import app.state.UiState;

public final class FleetEmptyState extends UiState {
    /**
     * Single shared instance; the class declares no fields of its own.
     */
    public static final FleetEmptyState INSTANCE = new FleetEmptyState();
}
