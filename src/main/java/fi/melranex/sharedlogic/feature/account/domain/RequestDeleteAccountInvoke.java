/*
 * Holds a suspended deleteAccount call between resumptions: the two saved RequestDeleteAccount
 * fields keep values across suspension points, and invokeSuspend re-enters deleteAccount with a
 * null argument and this object so it continues from label instead of running again.
 */
package fi.melranex.sharedlogic.feature.account.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class RequestDeleteAccountInvoke extends ContinuationImpl {
    public RequestDeleteAccount savedUseCase;
    public RequestDeleteAccount savedReceiver;
    public Object result;
    public int label;
    public final RequestDeleteAccount useCase;

    public RequestDeleteAccountInvoke(RequestDeleteAccount requestDeleteAccount, Continuation continuation) {
        super(continuation);
        this.useCase = requestDeleteAccount;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.deleteAccount(null, this);
    }
}
