/*
 * Fills in a previously stored email address for a user who is not logged in. It reads the first
 * value of the auth store's login flow and stops if that value is true. Otherwise it reads the
 * first value of the local store's email address flow and, when that text is non-empty, publishes
 * EmailAddressLoaded on the view model's viewAction. Both reads may suspend, and label records
 * which one is pending: 1 for the login flag, 2 for the address.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import receiptmodel.EmailAddressLoaded

internal class LoadPreviousEmailAddressEnteredLambda(
    @JvmField val owner: ReceiptViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val viewModel = owner
        // Shared by both reads: it holds the login flag after the first read and the address text
        // after the second.
        var value: Any?
        if (label == 2) {
            value = result.getOrThrow()
        } else {
            if (label == 0) {
                result.getOrThrow()
                val loggedIn = viewModel.authStore.isLoggedIn()
                label = 1
                // Calls the suspending first() with this object as its continuation
                val firstFlag: suspend (Flow<Boolean>) -> Boolean = Flow<Boolean>::first
                value = firstFlag.startCoroutineUninterceptedOrReturn(loggedIn, this)
                if (value == suspended) {
                    return suspended
                }
            } else if (label == 1) {
                value = result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A logged-in user ends here, so the stored address is never read.
            if (value as Boolean) {
                return Unit
            }
            val emailAddressFlow = viewModel.localStore.emailAddress
            label = 2
            val firstText: suspend (Flow<String>) -> String = Flow<String>::first
            value = firstText.startCoroutineUninterceptedOrReturn(emailAddressFlow, this)
            if (value == suspended) {
                return suspended
            }
        }
        val emailAddress = value as String
        // An empty stored address produces no action; text of any length above zero is sent
        // unchanged.
        if (emailAddress.length > 0) {
            viewModel.viewAction.value = EmailAddressLoaded(emailAddress)
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadPreviousEmailAddressEnteredLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadPreviousEmailAddressEnteredLambda).invokeSuspend(Result.success(Unit))
    }
}
