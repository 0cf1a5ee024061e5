/*
 * Emits a single false value into the receiving Boolean FlowCollector.
 */
package fi.melranex.ui.common.dialog

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitManualClose() {
    emit(false)
}
