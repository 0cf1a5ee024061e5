/*
 * Passes a token to the registration repository as a suspending call and reduces its result to
 * Unit.
 */
package repository.wrappers;

import api.ApiService;
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveTokenUseCase {
    public final ApiService repository;

    public SaveTokenUseCase(ApiService repository) {
        this.repository = repository;
    }

    public final Object saveToken(String token, Continuation continuation) {
        // The token goes to refreshChargeCountries, and an ApiService that isn't a
        // RegistrationRepositoryImpl throws ClassCastException. The suspension marker is returned
        // as is; any other result becomes Unit.
        Object result = ((RegistrationRepositoryImpl)repository).refreshChargeCountries(token, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
