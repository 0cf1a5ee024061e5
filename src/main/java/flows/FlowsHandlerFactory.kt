package flows

import fi.melranex.core.data.FlowsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted

/**
 * A FlowsHandler for a logic class, with a scope of its own on the main thread; a screen that
 * attaches its own scope replaces it. Shared flows stop as soon as their last collector leaves.
 */
fun createFlowsHandler(): FlowsHandler = FlowsHandler().apply {
    scopeDefault = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    startedDefault = SharingStarted.WhileSubscribed(0L)
}
