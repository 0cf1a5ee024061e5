/*
 * Handles the done action on the receipt. It writes the entered email address to the disk store
 * under the key "emailAddress" and saves the odometer reading. It then continues with the
 * email-address flow when an address was entered, or closes the receipt view otherwise. The disk
 * write and the final step may each suspend; label 1 resumes after the write, and labels 2 and 3
 * resume after the final step and just return.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package fi.melranex.features.summary.receipt

import fi.melranex.data.store.disk.DiskStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class OnDoneClickedLambda(
    @JvmField val owner: ReceiptViewModel,
    @JvmField val emailAddress: String,
    @JvmField val odometerText: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val emailAddress = this.emailAddress
        val viewModel = owner
        when (label) {
            0 -> {
                result.getOrThrow()
                val localStore = viewModel.localStore
                label = 1
                // The address is written before the length check, so an empty entry is stored too.
                // The cast needs the local store's store to be a DiskStore; any other type throws
                // ClassCastException.
                if ((localStore.store as DiskStore).put("emailAddress", emailAddress, this) == suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            2, 3 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val odometer = viewModel.odometer
        // Text that is null or not a whole number falls back to 0: "42" saves 42, while "4.2"
        // saves 0.
        val odometerValue = odometerText?.toIntOrNull() ?: 0
        odometer.saveNewValue(odometerValue)
        if (emailAddress.length > 0) {
            label = 2
            if (ReceiptViewModel.onDoneClickedWithEmailAddressFlow(viewModel, emailAddress, this) == suspended) {
                return suspended
            }
            return Unit
        }
        label = 3
        if (viewModel.onCloseReceiptView(this) == suspended) {
            return suspended
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnDoneClickedLambda(owner, emailAddress, odometerText, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnDoneClickedLambda).invokeSuspend(Result.success(Unit))
    }
}
