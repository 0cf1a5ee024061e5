/*
 * Delegates to the presenter to derive the operative status from status and reservation.
 */
package fi.melranex.features.alravia.stationdetails.model

import app.reservation.data.Reservation

internal fun ConnectorViewModel.operativeStatusOf(
    status: ConnectorUiStatus,
    reservation: Reservation?,
) = presenter.operativeStatus(status, reservation)
