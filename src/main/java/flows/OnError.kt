package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** The flow's values, and null in place of a failure, so a failed load ends the stream with null rather than throwing. */
fun <T> onError(flow: Flow<T>): Flow<T?> = flow.map<T, T?> { it }.catch { emit(null) }
