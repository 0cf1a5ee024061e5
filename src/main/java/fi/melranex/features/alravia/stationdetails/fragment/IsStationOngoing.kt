/*
 * Returns the station's stationId as is; no ongoing state is checked.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

internal fun StationDisplayable.isStationOngoing(): Int = stationId
