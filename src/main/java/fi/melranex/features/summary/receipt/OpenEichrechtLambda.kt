/*
 * Opens the Eichrecht document. It fetches the link through ReceiptViewModel.getEichrechtLink and
 * then asks the owner's navigation view model to open that link as a PDF. Both calls may suspend:
 * label 1 resumes with the link, and label 2 resumes after openPdf and just returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class OpenEichrechtLambda(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var attachable: NavigationViewModel? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val attachable: NavigationViewModel
        val link: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val viewModel = owner
                attachable = viewModel.attachable
                // Kept in a field because the local variable does not survive the suspension in
                // getEichrechtLink; branch 1 reads it back.
                this.attachable = attachable
                label = 1
                link = ReceiptViewModel.getEichrechtLink(viewModel, this)
                if (link == suspended) {
                    return suspended
                }
            }
            1 -> {
                attachable = this.attachable!!
                link = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A link that is not a String throws ClassCastException here.
        val eichrechtLink = link as String
        // Cleared before the next suspension, so this object does not hold the navigation view
        // model while openPdf runs.
        this.attachable = null
        label = 2
        if (attachable.openPdf(eichrechtLink, this) == suspended) {
            return suspended
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OpenEichrechtLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OpenEichrechtLambda).invokeSuspend(Result.success(Unit))
    }
}
