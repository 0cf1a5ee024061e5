package fi.melranex.features.alravia

import app.alravia.ReservationDisplayable
import fi.melranex.logic.charging.ChargingBottomSheetViewModel
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse

/** A station tapped on the map: the charging sheet steps down so the station's details show. */
fun ChargingBottomSheetViewModel.setStation(station: StationResponse?) {
    if (station != null) collapseSheet()
}

/** A reservation that starts steps the charging sheet down, so its countdown on the map shows; one that ends leaves it as it is. */
fun ChargingBottomSheetViewModel.onReservationStateChanged(reservation: ReservationDisplayable?) {
    if (reservation != null) collapseSheet()
}
