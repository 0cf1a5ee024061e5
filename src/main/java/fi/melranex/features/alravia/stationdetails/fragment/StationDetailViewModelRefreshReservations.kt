/*
 * Refreshes the reservations held by the current retrieveReservations value.
 */
package fi.melranex.features.alravia.stationdetails.fragment

internal suspend fun StationDetailViewModel.refreshReservations() = retrieveReservations.value.refresh()
