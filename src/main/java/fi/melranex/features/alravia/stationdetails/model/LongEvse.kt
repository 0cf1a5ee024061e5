/*
 * Prefers address.second as the long EVSE id, else displayable.evseLongId.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun longEvse(
    address: Triple<String?, String?, String?>,
    displayable: ConnectorDisplayable,
): String? = address.second ?: displayable.evseLongId
