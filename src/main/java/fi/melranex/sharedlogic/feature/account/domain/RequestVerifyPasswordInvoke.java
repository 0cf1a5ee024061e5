/*
 * Holds a suspended verifyPassword call between resumptions; it keeps no locals, only result and
 * label, and invokeSuspend re-enters verifyPassword with a null argument and this object so it
 * continues from label.
 */
package fi.melranex.sharedlogic.feature.account.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class RequestVerifyPasswordInvoke extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestVerifyPassword useCase;

    public RequestVerifyPasswordInvoke(RequestVerifyPassword verifyPasswordUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = verifyPasswordUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.verifyPassword(null, this);
    }
}
