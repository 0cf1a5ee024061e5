package fi.melranex.refactor.navigation

import app.coroutines.BaseViewModel
import app.ui.args.DialogRequest

/** [CommonDialog] in the static form that the Java view models call: every slot given, [defaults] the mask of those left unset. */
object DialogRequests {
    @JvmStatic
    fun create(
        viewModel: BaseViewModel, name: String, title: String?, titleRes: Int?, content: String?, contentRes: Int?,
        positive: String?, positiveRes: Int?, negative: String?, negativeRes: Int?, positiveColor: Int?,
        onPositive: (suspend () -> Unit)?, onNegative: (suspend () -> Unit)?, onDismiss: (suspend () -> Unit)?, defaults: Int,
    ): DialogRequest = viewModel.CommonDialog(
        name, title, titleRes, content, contentRes, positive, positiveRes, negative, negativeRes, positiveColor,
        onPositive, onNegative, onDismiss,
    )
}
