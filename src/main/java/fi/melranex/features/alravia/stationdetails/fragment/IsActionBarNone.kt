/*
 * Returns true when the station is reserved, when an ongoing session uses this connector, or when
 * the selected EVSE or the connector is null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable

internal fun isActionBarNone(
    reserved: Boolean,
    hasOngoing: Boolean,
    isOngoingConnector: Boolean,
    selectedEvse: EvseDisplayable?,
    connector: ConnectorDisplayable?
): Boolean =
    reserved || (hasOngoing && isOngoingConnector) || selectedEvse == null || connector == null
