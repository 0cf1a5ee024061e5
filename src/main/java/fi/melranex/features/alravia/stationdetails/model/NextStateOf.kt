/*
 * Delegates to nextState to compute the state following the given one.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun ConnectorViewModel.nextStateOf(
    displayable: ConnectorDisplayable,
    states: ConnectorViewModel.States,
): ConnectorViewModel.States = nextState(displayable, states)
