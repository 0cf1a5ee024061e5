/*
 * Bridges an ActionCallback to the station detail view model, so that each action launches the
 * coroutine that opens the reservation info URL in the view model's own scope.
 */
package fi.melranex.features.alravia.stationdetails.fragment;

import coroutines.CoroutineBuildersKt;

import app.ui.helpers.ActionCallback;

public final class ReservationInfoClickListener implements ActionCallback {

    public final StationDetailViewModel viewModel;

    public ReservationInfoClickListener(StationDetailViewModel stationDetailViewModel) {
        this.viewModel = stationDetailViewModel;
    }

    @Override
    public final void onAction() {
        StationDetailViewModel stationDetailViewModelOpenReservationInfoUrl = this.viewModel;
        CoroutineBuildersKt.launch(stationDetailViewModelOpenReservationInfoUrl, null, new StationDetailViewModel$openReservationInfoUrl$1(stationDetailViewModelOpenReservationInfoUrl, null), 3);
    }
}
