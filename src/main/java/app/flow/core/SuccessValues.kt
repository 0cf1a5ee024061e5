package app.flow.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The values that have arrived, skipping the empty state before the first one. */
fun <T : Any> Flow<T?>.successValues(): Flow<T> = filterNotNull()
