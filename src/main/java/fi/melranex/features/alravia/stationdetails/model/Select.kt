/*
 * Selects a connector and advances the connector state from its current value.
 */
package fi.melranex.features.alravia.stationdetails.model

internal suspend fun ConnectorViewModel.select(displayable: ConnectorDisplayable) {
    // Emits only when the first cached selection differs, so reselecting doesn't re-emit.
    if (selections.replayCache.getOrNull(0) != displayable) selections.emit(displayable)
    stateFlow.value = nextState(
        displayable = displayable,
        connectorState = stateFlow.value,
    )
}
