/*
 * V2G shows only after loading ends, while charging on a V2G-supported station.
 */
package fi.melranex.features.alravia.stationdetails.fragment

private fun isV2gVisible(isLoading: Boolean, v2gSupported: Boolean, isCharging: Boolean) =
    !isLoading && isCharging && v2gSupported
