/*
 * Shows the Eichrecht information dialog. It builds a common dialog from three string resources
 * and navigates to it through the owner's navigation view model, suspending at most once. Branch 0
 * builds the dialog and starts navigation, and branch 1 handles the resume by checking the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ShowEichrechtInformationLambda(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val title = R.string.receipt_report_eichrecht_information_title
                val subtitle = R.string.receipt_report_eichrecht_information_subtitle
                val description = R.string.receipt_report_eichrecht_information_description
                // "EichrechtInformation" is passed as the first argument, together with the
                // resource ids for the title, subtitle and description.
                val dialog = owner.commonDialog(
                    "EichrechtInformation",
                    title = title,
                    subtitle = subtitle,
                    description = description
                )
                val attachable = owner.attachable
                // Set before navigating so that a resume after suspension does not build the
                // dialog again.
                label = 1
                if (attachable.navigateWithoutArgs(dialog, this) == suspended) {
                    return suspended
                }
            }
            // A failed navigation is rethrown here.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ShowEichrechtInformationLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ShowEichrechtInformationLambda).invokeSuspend(Result.success(Unit))
    }
}
