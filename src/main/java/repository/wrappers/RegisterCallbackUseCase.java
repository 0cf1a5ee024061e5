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

    public final Object registerCallback(Function1 callback, Continuation continuation) {
        // The suspension marker is passed on, so the caller suspends; otherwise Unit. The cast
        // requires a RegistrationRepositoryImpl, and any other ApiService throws ClassCastException.
        Object result = ((RegistrationRepositoryImpl) repository).updateState(callback, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
