package fi.melranex.refactor

import dialog.DialogFactory
import kotlinx.coroutines.flow.take

internal class CompleteWithImageTopBlock(
    private val owner: MelranexFragmentViewModel,
    private val block: (suspend () -> Unit)?,
    private val title: String,
    private val imageUrl: String,
    private val imageRes: Int,
) {
    suspend operator fun invoke() {
        // The dismiss listener is attached before the dialog opens, so it is in place for that
        // dialog, and ends after its dismissal; a null block attaches nothing.
        block?.let { other ->
            val flow = owner.dialog.dismissState.take(1)
            owner.launchIn(CompleteWithImageTopInnerBlock(other)::invoke, flow)
        }
        val navigation = DialogFactory.create(
            owner,
            title = title,
            imageUrl = imageUrl,
            imageRes = imageRes,
            imageOnTop = true,
        )
        owner.attachable.navigateWithoutArgs(navigation)
    }
}
