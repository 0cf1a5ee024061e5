/*
 * A connector is expanded when selected or charging, never for EventOnOtherConnector, and only
 * while flag 2131034180 is off.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun ConnectorViewModel.expanded(
    selected: Boolean,
    state: ConnectorViewModel.States,
): Boolean = (
    selected || state == ConnectorViewModel.States.Charging
    ) && state != ConnectorViewModel.States.EventOnOtherConnector &&
    !featureFlags.getBoolean(2131034180)
