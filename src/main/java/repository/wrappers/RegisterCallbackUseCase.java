package repository.wrappers;

import api.ApiService;
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class RegisterCallbackUseCase {
    public final ApiService repository;

    public RegisterCallbackUseCase(ApiService repository) {
        this.repository = repository;
    }

    public final Unit registerCallback(Function1 callback, Continuation continuation) {
        // Both branches yield a Unit value; the cast requires a RegistrationRepositoryImpl, and
        // any other ApiService throws ClassCastException.
        Unit result = (Unit) ((RegistrationRepositoryImpl) repository).updateState(callback, continuation);
        return (Object) result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
