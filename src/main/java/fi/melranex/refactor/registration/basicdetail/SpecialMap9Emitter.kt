/*
 * Each call to emitResult suspends while emitting a single null into the wrapped
 * RegistrationFlowMapper.
 */
package fi.melranex.refactor.registration.basicdetail

import app.viewstate.RegistrationFlowMapper

internal class SpecialMap9Emitter(
    private val collector: RegistrationFlowMapper,
) {

    suspend fun emitResult() = collector.emit(null)
}
