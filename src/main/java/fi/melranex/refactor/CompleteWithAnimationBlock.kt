/*
 * Finishes the owner's dialog with its completion animation, then runs the optional follow-up
 * block.
 */
package fi.melranex.refactor

internal class CompleteWithAnimationBlock(
    private val owner: MelranexFragmentViewModel,
    private val block: (suspend () -> Unit)?,
) {
    suspend operator fun invoke() {
        owner.dialog.completeWithAnimation()
        block?.invoke()
    }
}
