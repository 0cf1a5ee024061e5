package stationdetails

/** Sent on the station page's event channel when the tapped connector is the one charging now. */
object SessionOngoing
