package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** The flow that block builds, run anew for each collector. */
class BuilderFlow(block: suspend FlowCollector<Any?>.() -> Unit) : Flow<Any?> by flow(block)
