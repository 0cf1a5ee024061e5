/*
 * An EVSE is unusable when its status isn't 1, unless charging is under way.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun evseUnusable(
    displayable: ConnectorDisplayable,
    state: ConnectorViewModel.States,
): Boolean = (displayable.evseStatus != 1) &&
    state != ConnectorViewModel.States.Charging
