/*
 * Builds a default dialog through DialogFactory and navigates the owner's attachable to it.
 */
package fi.melranex.refactor

import dialog.DialogFactory

internal class ShowBlock(
    private val owner: MelranexFragmentViewModel,
) {
    suspend operator fun invoke() {
        val navigation = DialogFactory.create(owner)
        owner.attachable.navigateWithoutArgs(navigation)
    }
}
