/*
 * Sets cancelledFlow to true at once, then waits 2000 ms before calling close.
 */
package fi.melranex.ui.common.dialog

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun SolidLoadingViewModel.closeAfterDelay() {
    cancelledFlow.value = true

    delay(2000.toDuration(DurationUnit.MILLISECONDS))
    close()
}
