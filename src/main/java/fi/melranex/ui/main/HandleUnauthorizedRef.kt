@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.ui.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend reference to CommonDialogHandler.onApiErrorChanged; the SuspendFunction
// marker tells the coroutine runtime that the last parameter is the continuation.
class HandleUnauthorizedRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Throwable?, Continuation<Unit>, Any?>, SuspendFunction {
    /**
     * The continuation is passed straight through, and the call may return the suspension marker
     * rather than a value, hence the Any? result.
     */
    override fun invoke(p1: Throwable?, p2: Continuation<Unit>): Any? =
            (receiver as CommonDialogHandler).onApiErrorChanged(p1, p2)
}
