package flows

import kotlinx.coroutines.flow.Flow

/** A flow that a view model hands to its screen: the screen collects it, the holder feeds it. */
open class FlowSource<T>(source: Flow<T>) : Flow<T> by source
