/*
 * Drives a FlowsHandler on a real Default-dispatcher scope from runBlocking tests, and waits on
 * flows with one-second timeouts rather than fixed sleeps. The fixture gives the handler its
 * default scope and Eagerly sharing. The scope is cancelled after each test, so coroutines started
 * there end with it. Each result is gathered into a MutableStateFlow list, so the test thread can
 * wait for a given content with first.
 */
package fi.melranex.core.data

import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Every screen's view model launches and keeps its state through a FlowsHandler.
@RunWith(RobolectricTestRunner::class)
class FlowsHandlerTest {
    /**
     * SupervisorJob keeps one failing child from cancelling the other coroutines in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val handler = FlowsHandler().apply {
        scopeDefault = scope
        startedDefault = SharingStarted.Eagerly
    }

    @After
    fun cancelScope() = scope.cancel()

    @Test
    fun mutableStateTakesUpstreamValuesAndReportsEachChange() = runBlocking<Unit> {
        val updates = MutableStateFlow(listOf<Int>())
        val upstream = MutableStateFlow(1)
        val state = with(handler) {
            upstream.asMutableState(0, SharingStarted.Eagerly, scope) { updates.value = updates.value + it }
        }
        withTimeout(1000) { state.first { it == 1 } }
        state.value = 5
        withTimeout(1000) { updates.first { it.lastOrNull() == 5 } }
        upstream.value = 7
        withTimeout(1000) { state.first { it == 7 } }
    }

    @Test
    fun launchLatestDropsTheActionOfAnOlderValue() = runBlocking<Unit> {
        val done = MutableStateFlow(listOf<String>())
        val values = flow {
            emit("old")
            // The 20 ms gap is far shorter than the 200 ms action, so "new" arrives while the
            // action for "old" is still delayed, and that action is cancelled.
            delay(20)
            emit("new")
        }
        with(handler) {
            values.launchLatest { value ->
                delay(200)
                done.value = done.value + value
            }
        }
        withTimeout(1000) { done.first { it.isNotEmpty() } }
        // Had "old" not been cancelled, it would land first at about 200 ms, before "new" at about
        // 220 ms, and the list would start with it.
        assertEquals(listOf("new"), done.value)
    }

    @Test
    fun observeGivesEveryValueOfTheFlowToTheAction() = runBlocking<Unit> {
        val seen = MutableStateFlow(listOf<Int>())
        handler.observe({ value: Int -> seen.value = seen.value + value }, flowOf(1, 2, 3))
        withTimeout(1000) { seen.first { it == listOf(1, 2, 3) } }
    }

    @Test
    fun currentTimeMovesOnWithTheTicks() = runBlocking<Unit> {
        // Two differing reads show that the flow emits again on its own; the one-second timeout
        // bounds the wait for the next tick.
        val time = handler.currentTime(DurationUnit.MILLISECONDS)
        val first = withTimeout(1000) { time.first() }
        withTimeout(1000) { time.first { it != first } }
    }
}
