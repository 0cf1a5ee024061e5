/*
 * Each call to emitResult suspends while emitting a single null into the wrapped
 * SwitchMapCollector.
 */
package fi.melranex.refactor.registration.basicdetail

import app.flow.transform.SwitchMapCollector

internal class SpecialMap1Emitter(
    private val collector: SwitchMapCollector,
) {

    suspend fun emitResult() = collector.emit(null)
}
