package app.stationdetails

/**
 * What the station page's detail load ended in; ErrorState is the failure.
 */
abstract class StationDetailState
