package k5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** A state's values as a flow, without the empty (null) ones. */
fun <T : Any> Flow<T?>.toFlow(): Flow<T> = filterNotNull()
