package app.flow

import app.flow.core.PendingDialogState
import kotlinx.coroutines.flow.Flow

object StateFlowUtils {
    /** The pending dialog state that [flow]'s signals answer. */
    @JvmStatic
    fun <T> asState(flow: Flow<T>): PendingDialogState<T> = PendingDialogState(flow)
}
