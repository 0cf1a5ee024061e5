/*
 * True only when V2G is supported and charging is under way.
 */
package fi.melranex.features.alravia.stationdetails.fragment

private fun isStartingV2g(v2gSupported: Boolean, isCharging: Boolean) = v2gSupported && isCharging
