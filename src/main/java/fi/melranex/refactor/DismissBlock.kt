/*
 * Delays for the optional duration, calls closeAndJoin on the owner's dialog, then runs the
 * optional block.
 */
package fi.melranex.refactor

import kotlinx.coroutines.delay
import kotlin.time.Duration

internal class DismissBlock(private val duration: Duration?, private val owner: MelranexFragmentViewModel, private val block: (suspend () -> Unit)?) {
    suspend operator fun invoke() {
        duration?.let { delay(it) }
        owner.dialog.closeAndJoin()
        block?.invoke()
    }
}
