/*
 * Implements the registration API service on top of a remote data source and a shared
 * RegistrationState. Service descriptions are fetched and written into the state's response flow,
 * which callers then observe read-only. Registration submits the data and turns HTTP failures into
 * domain errors. The customer state is replaced atomically by a function the caller supplies.
 */
package fi.melranex.sharedlogic.refactored.data.repositories

import com.bumptech.glide.e_2
import dispatchers.AppDispatchers
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource
import fi.melranex.sharedlogic.refactored.domain.usecase.RegisterNewCustomerError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.domain.models.RegistrationData
import app.domain.models.ServiceDescription
import api.ApiService
import results.ApiResult
import results.ExceptionResult
import results.SuccessResult
import store.RegisteredCustomer
import store.RegistrationState
import app.flow.core.FlowUtils
import wrappers.EmailValidationError
import wrappers.MobileValidationError
import wrappers.NameFirstValidationError
import wrappers.NameLastValidationError
import wrappers.ValidationError

class RegistrationRepositoryImpl(
    val state: RegistrationState,
    val remoteSource: RegistrationRemoteDataSource
): ApiService {

    override suspend fun getServiceDescriptionStream(serviceID: String?): Flow<ApiResult<ServiceDescription>> {
        // A null ID skips the fetch and returns whatever result the state already holds.
        val id = serviceID
            ?: return FlowUtils.asReadOnly(state.serviceDescriptionResponse)

        try {
            val data = remoteSource.getSellerServiceDescriptionData(id)

            state.serviceDescriptionResponse.update { SuccessResult(data) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is stored as an ExceptionResult instead of being thrown, so
            // observers of the flow see it.
            state.serviceDescriptionResponse.update { ExceptionResult(e) }
        }

        return FlowUtils.asReadOnly(state.serviceDescriptionResponse)
    }

    override suspend fun refreshChargeCountries(serviceID: String?) {
        withContext(AppDispatchers.instance) {
            // A null service ID is passed on as an empty string, and the work runs on
            // AppDispatchers.instance.
            RefreshChargeCountriesSuspendLambda(this@RegistrationRepositoryImpl, serviceID.orEmpty()).invoke(this)
        }
    }

    override suspend fun registerNewCustomer(data: RegistrationData): String {

        // Only HandledHttpException is caught here; any other exception reaches the caller
        // unchanged.
        return try {
            val customer = remoteSource.submitRegistration(data)

            // A customer without a token yields an empty string, not null.
            customer.token ?: ""
        } catch (error: HandledHttpException) {
            val reason = error.statusCode

            when (reason) {
                // These client errors become RegistrationFailed, carrying the server's message.
                403, 404, 400 -> {
                    val message = error.apiMessage

                    throw RegisterNewCustomerError.RegistrationFailed(message)
                }

                422 -> {
                    // Collects the per-field errors reported by the server
                    val list = mutableListOf<ValidationError>()

                    // A 422 response with no validation body still throws ValidationFailed, with
                    // an empty list.
                    val validation = error.validation
                        ?: throw RegisterNewCustomerError.ValidationFailed(list)

                    // Only the four known field keys add entries and other keys are skipped, so
                    // errors for nameFirst and an unknown key give a one-item list.
                    validation.errors?.forEach { err ->
                        when (err.key) {
                            "nameFirst" -> {
                                val errorMessage = e_2.F(validation, err.key)

                                list.add(NameFirstValidationError(errorMessage))
                            }

                            "nameLast" -> {
                                val errorMessage = e_2.F(validation, err.key)

                                list.add(NameLastValidationError(errorMessage))
                            }

                            "email" -> {
                                val errorMessage = e_2.F(validation, err.key)

                                list.add(EmailValidationError(errorMessage))
                            }

                            "mobile" -> {
                                val errorMessage = e_2.F(validation, err.key)

                                list.add(MobileValidationError(errorMessage))
                            }
                        }
                    }

                    throw RegisterNewCustomerError.ValidationFailed(list)
                }

                else -> throw error
            }
        }
    }

    override suspend fun updateState(block: (state: RegisteredCustomer?) -> RegisteredCustomer?) {
        // The block gets the current customer, which may be null, and its result replaces it.
        // Returning null clears the customer, and under contention the block may run more than
        // once.
        state.customer.update(block)
    }
}
