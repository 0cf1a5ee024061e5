package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The values of [flow] that are set, skipping nulls. */
fun <T : Any> notNullValues(flow: Flow<T?>): Flow<T> = flow.filterNotNull()
