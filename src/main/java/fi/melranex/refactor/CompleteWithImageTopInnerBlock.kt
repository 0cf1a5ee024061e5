/*
 * Adapts a suspend block into a DialogEvent handler that ignores its event.
 */
package fi.melranex.refactor

import app.flow3.DialogEvent

internal class CompleteWithImageTopInnerBlock(
    private val block: (suspend () -> Unit),
) {
    suspend operator fun invoke(it: DialogEvent) {
        block()
    }
}
