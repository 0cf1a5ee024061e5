/*
 * Holds a suspended updateEmail call between resumptions: the saved fields keep the receiver and
 * both strings across suspension points, and invokeSuspend re-enters updateEmail with null
 * arguments and this object so it continues from label.
 */
package fi.melranex.sharedlogic.feature.account.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class RequestUpdateEmailInvoke extends ContinuationImpl {
    public RequestUpdateEmail savedUseCase;
    public String savedFirstText;
    public String savedSecondText;
    public Object result;
    public int label;
    public final RequestUpdateEmail useCase;

    public RequestUpdateEmailInvoke(RequestUpdateEmail updateEmailUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = updateEmailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.updateEmail(null, null, this);
    }
}
