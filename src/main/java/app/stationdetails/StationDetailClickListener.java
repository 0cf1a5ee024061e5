package app.stationdetails;

import android.view.View;

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel;

/**
 * Bound to one connector's tariffs link: on the station page (kind 0) a click opens the weekly tariffs
 * (openTariffs); on the scanned EVSE screen it toggles the connector's tariffs (displayTariffs).
 */
public final class StationDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final ConnectorViewModel model;

    public StationDetailClickListener(ConnectorViewModel connectorViewModel, int kind) {
        this.kind = kind;
        this.model = connectorViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: station detail screen, otherwise: scanned EVSE result screen
        switch (this.kind) {
            case 0:
                this.model.openTariffs();
                return;
            default:
                this.model.displayTariffs();
                return;
        }
    }
}
