package flows

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The read-only view of a dialog's signal, which its screen collects. */
fun <T> MutableSharedFlow<T>.asPendingDialogState(): SharedFlow<T> = asSharedFlow()
