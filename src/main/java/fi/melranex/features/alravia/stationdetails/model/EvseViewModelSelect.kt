/*
 * Emits an EVSE selection, including null, unless it equals the first replayed value.
 */
package fi.melranex.features.alravia.stationdetails.model

suspend fun EvseViewModel.selectEvse(evse: EvseDisplayable?) {
    if (selectEvents.replayCache.getOrNull(0) != evse) {
        selectEvents.emit(evse)
    }
}
