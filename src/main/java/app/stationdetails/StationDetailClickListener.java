package app.stationdetails;

import android.view.View;

import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel;

/**
 * Bound to one connector; every click opens the model's tariffs (displayTariffs), whichever kind was
 * given.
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
                this.model.displayTariffs();
                return;
            default:
                this.model.displayTariffs();
                return;
        }
    }
}
