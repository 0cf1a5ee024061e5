/*
 * Each call to emitResult suspends while emitting a single null into the wrapped
 * CaseMappingCollector.
 */
package fi.melranex.refactor.registration.basicdetail

import app.viewstate.CaseMappingCollector

internal class FirstSuccess2Emitter(
    private val collector: CaseMappingCollector,
) {

    suspend fun emitResult() = collector.emit(null)
}
