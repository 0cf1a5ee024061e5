/*
 * Builds requests for the shared common dialog from a view model. CommonDialog packs the texts
 * into CommonDialogArgs inside a DialogRequest.CommonDialog. If any callback is given, it records
 * the request as the latest for those args in the DialogEvents holder and starts one collector per
 * callback on the positive, negative or dismiss flow. The dialog's view model emits its args into
 * those flows, and each collector calls back only for a matching, still-latest request.
 * commonDialog funnels many alternative parameter names and positional values into CommonDialog.
 */
package fi.melranex.refactor.navigation

import app.coroutines.BaseViewModel
import app.navigation.DialogEvents
import app.ui.args.DialogRequest
import org.koin.core.component.get

/**
 * Only builds the request and wires callbacks; nothing here displays the dialog.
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
).also { request ->
    // The dialog event holder is only looked up when at least one callback is given.
    if (onPositive != null || onNegative != null || onDismiss != null) {
        // Koin's get extension resolves the holder; it is callable here because BaseViewModel is a
        // KoinComponent.
        val dialogEvent = get<DialogEvents>()
        // Entries are keyed by data-class equality, so two requests with the same name and texts
        // share one entry and only the most recent one's callbacks run.
        dialogEvent.latest[request.args] = request
        // Each event names its dialog: a callback runs for this request's dialog while no later request asked for it.
        val answers = { args: CommonDialogArgs -> args == request.args && dialogEvent.latest[args] === request }
        // One collector per non-null callback; e.g. with only onDismiss given, a single collector
        // runs on dismissRequests. Positive events come from positiveClicked after the dialog is
        // closed.
        if (onPositive != null) launchIn({ if (answers(it)) onPositive() }, dialogEvent.positiveRequests)
        // Negative events are emitted by negativeClicked once the dialog is closed.
        if (onNegative != null) launchIn({ if (answers(it)) onNegative() }, dialogEvent.negativeRequests)
        // Dismiss events come from the view model's onDismiss on every fragment dismissal.
        if (onDismiss != null) launchIn({ if (answers(it)) onDismiss() }, dialogEvent.dismissRequests)
    }
}

/**
 * Nullable suspend callback type shared by every action parameter of commonDialog and by its
 * positional casts.
 */
private typealias Action = (suspend () -> Unit)?

/**
 * [CommonDialog] under the argument names that the screens give it. Positional arguments follow
 * CommonDialog's order after the name; a leading view model (the static form's receiver) is
 * skipped. Each text is a String or a string resource id; of several names for one slot, the first
 * given wins.
 */
fun BaseViewModel.commonDialog(
    vararg given: Any?,
    name: String? = null, type: String? = null, tag: String? = null, id: String? = null,
    infoKey: String? = null, requestCode: String? = null, action: String? = null,
    viewModel: Any? = null,
    title: Any? = null, titleRes: Int? = null, titleResId: Int? = null, titleId: Int? = null,
    labelInt: Int? = null, titleText: Int? = null, titleString: String? = null,
    message: Any? = null, messageRes: Int? = null, messageResId: Int? = null, messageId: Int? = null,
    messageStringId: Int? = null, messageText: Int? = null, messageString: String? = null,
    infoInt: Int? = null, description: Any? = null, descriptionRes: Int? = null, subtitle: Any? = null,
    bodyRes: Int? = null, text: String? = null, textResId: Int? = null,
    positiveText: String? = null, positiveRes: Int? = null, positiveInt: Int? = null, positiveId: Int? = null,
    positiveButton: Int? = null, positiveButtonRes: Int? = null, positiveButtonLabel: Int? = null,
    positiveButtonLabelString: String? = null, primaryButtonResId: Int? = null,
    primaryButtonTextResId: Int? = null, buttonResId: Int? = null, buttonCaptionText: Int? = null,
    textButton: Int? = null, confirmRes: Int? = null, confirmTextRes: Int? = null, confirmTitle: Int? = null,
    okRes: Int? = null,
    negativeText: String? = null, negativeRes: Int? = null, negativeInt: Int? = null, neutralId: Int? = null,
    negativeButtonRes: Int? = null, negativeButtonLabel: Int? = null, secondaryButtonResId: Int? = null,
    secondaryButtonTextResId: Int? = null, cancelCaptionText: Int? = null, cancelRes: Int? = null,
    cancelTextRes: Int? = null, closeTitle: Int? = null, buttonFirst: Int? = null,
    confirmColorRes: Int? = null,
    positive: Action = null, positiveAction: Action = null, onPositive: Action = null,
    onPositiveClick: Action = null, onPositiveButtonClick: Action = null, onPrimaryButton: Action = null,
    onConfirm: Action = null, onConfirmClick: Action = null, onButtonClick: Action = null,
    onOk: Action = null, onFirst: Action = null, clicked: Action = null,
    negative: Action = null, onDismiss: Action = null, dialogHandler: Action = null,
): DialogRequest {
    // A leading view model is removed; e.g. commonDialog(vm, "n", "T") leaves ["n", "T"], so index
    // 0 feeds the name and index 1 the title.
    val args = given.toList().let { if (it.firstOrNull() is BaseViewModel) it.drop(1) else it }
    // Returns the first non-null candidate, or null when all are null, which leaves both fields of
    // that slot unset.
    fun text(vararg slot: Any?) = slot.firstOrNull { it != null }
    // Positions 1 and 2 mirror CommonDialog's title and titleRes but land in one slot; e.g. with
    // only position 1 = 17, the result is titleRes 17 and title null.
    val titleValue = text(title, args.getOrNull(1), titleString, titleRes, args.getOrNull(2), titleResId, titleId, labelInt, titleText)
    // Content takes positions 3 and 4; position 4 ranks below message, text, description and
    // subtitle.
    val contentValue = text(
        message, args.getOrNull(3), messageString, text, description, subtitle, args.getOrNull(4), messageRes,
        messageResId, messageId, messageStringId, messageText, infoInt, descriptionRes, bodyRes, textResId,
    )
    // Positions 5 and 6 rank below positiveText and positiveButtonLabelString but above every
    // resource-id name.
    val positiveValue = text(
        positiveText, positiveButtonLabelString, args.getOrNull(5), args.getOrNull(6), positiveRes, positiveInt,
        positiveId, positiveButton, positiveButtonRes, positiveButtonLabel, primaryButtonResId,
        primaryButtonTextResId, buttonResId, buttonCaptionText, textButton, confirmRes, confirmTextRes, confirmTitle, okRes,
    )
    // Positions 7 and 8 rank below negativeText only.
    val negativeValue = text(
        negativeText, args.getOrNull(7), args.getOrNull(8), negativeRes, negativeInt, neutralId, negativeButtonRes,
        negativeButtonLabel, secondaryButtonResId, secondaryButtonTextResId, cancelCaptionText, cancelRes,
        cancelTextRes, closeTitle, buttonFirst,
    )
    // Each slot's value splits by type: a String fills the text field, an Int the resource field,
    // and any other type leaves both null. Positions 9 to 12 supply the color and the three
    // callbacks only when no named argument for them is given.
    return CommonDialog(
        name = (text(name, type, tag, id, infoKey, requestCode, action, args.getOrNull(0)) ?: "") as String,
        title = titleValue as? String, titleRes = titleValue as? Int,
        content = contentValue as? String, contentRes = contentValue as? Int,
        positive = positiveValue as? String, positiveRes = positiveValue as? Int,
        negative = negativeValue as? String, negativeRes = negativeValue as? Int,
        positiveColor = confirmColorRes ?: args.getOrNull(9) as Int?,
        onPositive = positive ?: positiveAction ?: onPositive ?: onPositiveClick ?: onPositiveButtonClick
            ?: onPrimaryButton ?: onConfirm ?: onConfirmClick ?: onButtonClick ?: onOk ?: onFirst ?: clicked
            ?: args.getOrNull(10) as Action,
        onNegative = negative ?: args.getOrNull(11) as Action,
        onDismiss = onDismiss ?: dialogHandler ?: args.getOrNull(12) as Action,
    )
}
