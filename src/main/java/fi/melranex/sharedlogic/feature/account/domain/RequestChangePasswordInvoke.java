/*
 * Holds a suspended changePassword call between resumptions: the saved fields keep the receiver, a
 * string and an int across suspension points, and invokeSuspend re-enters changePassword with null
 * arguments and this object so it continues from label instead of starting over.
 */
package fi.melranex.sharedlogic.feature.account.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class RequestChangePasswordInvoke extends ContinuationImpl {
    public RequestChangePassword savedUseCase;
    public String savedText;
    public int savedNumber;
    public Object result;
    public int label;
    public final RequestChangePassword useCase;

    public RequestChangePasswordInvoke(RequestChangePassword changePasswordUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = changePasswordUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.changePassword(null, null, this);
    }
}
