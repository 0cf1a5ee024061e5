/*
 * Stores the given state in the view model's state value.
 */
package fi.melranex.features.alravia.stationdetails.model

internal suspend fun ConnectorViewModel.syncState(
    state: ConnectorViewModel.States,
) {
    this.state.value = state
}
