/*
 * Holds a suspended updateProfile call between resumptions: the saved fields keep an
 * AccountRepository and a one-argument function across suspension points, and invokeSuspend
 * re-enters updateProfile with a null argument and this object so it continues from label instead
 * of restarting.
 */
package fi.melranex.sharedlogic.feature.account.domain;

import repository.AccountRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

final class RequestUpdateProfileInvoke extends ContinuationImpl {
    public AccountRepository savedRepository;
    public Function1 savedUpdate;
    public Object result;
    public int label;
    public final RequestUpdateProfile useCase;

    public RequestUpdateProfileInvoke(RequestUpdateProfile requestUpdateProfile, Continuation continuation) {
        super(continuation);
        this.useCase = requestUpdateProfile;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.updateProfile(null, this);
    }
}
