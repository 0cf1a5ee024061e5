/*
 * Flips the active state and publishes the new value, but only while activeFlow's first value is
 * true.
 */
package fi.melranex.features.alravia.stationdetails.model

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun ConnectorViewModel.toggleActive() {
    if (!activeFlow.first()) return
    activeState.update { !it }
    activeUpdates.emit(activeState.value)
}
