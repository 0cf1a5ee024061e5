package app.flow.core

import kotlinx.coroutines.flow.Flow

/** A dialog's answer as its screen collects it: the signals of [source]. */
class PendingDialogState<T>(source: Flow<T>) : Flow<T> by source
