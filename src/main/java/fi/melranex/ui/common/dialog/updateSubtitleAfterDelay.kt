package fi.melranex.ui.common.dialog

import fi.melranex.R
import fi.melranex.core.util.emitSignal
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun SolidLoadingViewModel.updateSubtitleAfterDelay() {
    delay(args.delayShowSubtitle.toDuration(DurationUnit.MILLISECONDS))
    // Keeps an already set subtitle, otherwise falls back to the "taking longer" text.
    var oldValue: CharSequence?
    var newValue: CharSequence
    // compareAndSet retries if another writer changes the subtitle between the read and the write,
    // so a concurrently set subtitle is never overwritten.
    do {
        oldValue = subtitleFlow.value
        newValue = oldValue ?: resources.getResourceString(R.string.solidwash_loading_taking_longer)
    } while (!subtitleFlow.compareAndSet(oldValue, newValue))
    // Fires only after the subtitle has settled.
    loadingFlow.emitSignal()
}
