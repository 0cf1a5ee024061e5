/*
 * Collects the code and pin states, waits until the holder's flows see those collectors, then
 * emits the input and code signals and checks what each state received.
 */
package app.ui

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The plug-and-charge dialog's answers: a button's signal reaches its own state until the dismissal ends both. */
class CodeStateHolderTest {
    @Test
    fun buttonSignalReachesItsStateUntilDismissal() = runBlocking {
        val holder = CodeStateHolder()
        val code = async(start = CoroutineStart.UNDISPATCHED) { holder.codeState.toList() }
        val pin = async(start = CoroutineStart.UNDISPATCHED) { holder.pinState.toList() }
        // codeFlow counts two subscribers, one for each state; a shared flow without replay could
        // miss emissions sent before these counts are reached.
        holder.codeFlow.subscriptionCount.first { it == 2 }
        holder.codeInputFlow.subscriptionCount.first { it == 1 }
        holder.pinFlow.subscriptionCount.first { it == 1 }

        holder.codeInputFlow.emit(Unit)
        holder.codeFlow.emit(Unit)

        assertEquals(listOf(Unit), code.await())
        assertEquals(emptyList<Any?>(), pin.await())
    }
}
