/*
 * Error case of StationDetailState, holding the throwable that caused it.
 */
package app.stationdetails

class ErrorState(val throwable: Throwable) : StationDetailState()
