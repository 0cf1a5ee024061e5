package fi.melranex.refactor.navigation

import app.coroutines.BaseViewModel
import app.navigation.DialogEvents
import app.ui.args.DialogRequest

/**
 * Builds the dialog request; any given callbacks are launched right away, as part of building it.
 */
fun BaseViewModel.CommonDialog(
    name: String,
    title: String? = null,
    titleRes: Int? = null,
    content: String? = null,
    contentRes: Int? = null,
    positive: String? = null,
    positiveRes: Int? = null,
    negative: String? = null,
    negativeRes: Int? = null,
    positiveColor: Int? = null,
    onPositive: (suspend () -> Unit)? = null,
    onNegative: (suspend () -> Unit)? = null,
    onDismiss: (suspend () -> Unit)? = null,
) = DialogRequest.CommonDialog(
    args = CommonDialogArgs(
        name = name,
        title = title,
        titleRes = titleRes,
        content = content,
        contentRes = contentRes,
        positive = positive,
        positiveRes = positiveRes,
        negative = negative,
        negativeRes = negativeRes,
        positiveColor = positiveColor,
    )
).also {
    // The dialog event holder is only looked up when at least one callback is given.
    if (onPositive != null || onNegative != null || onDismiss != null) {
        val dialogEvent = scope.get<DialogEvents>()
        // Each non-null callback is launched separately against its own event from this holder.
        if (onPositive != null) launchIn({ onPositive() }, dialogEvent.positive)
        // The negative callback listens on the neutral event, not a negative one.
        if (onNegative != null) launchIn({ onNegative() }, dialogEvent.neutral)
        if (onDismiss != null) launchIn({ onDismiss() }, dialogEvent.dismiss)
    }
}
