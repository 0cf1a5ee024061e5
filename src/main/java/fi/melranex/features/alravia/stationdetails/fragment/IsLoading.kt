/*
 * Reports loading while either station details or EVSE status still loads.
 */
package fi.melranex.features.alravia.stationdetails.fragment

internal fun isLoading(stationDetailsLoading: Boolean, evseStatusLoading: Boolean) =
    stationDetailsLoading || evseStatusLoading
