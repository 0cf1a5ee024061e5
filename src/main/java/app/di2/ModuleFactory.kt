/*
 * Builds one object per Koin definition: the caseIndex fixed at construction picks which type to
 * build on each call, and every constructor argument is fetched from the supplied Scope through
 * scope.get(). No branch keeps state between calls, so the Koin definition that holds this object
 * decides whether a result is kept and reused. Any caseIndex outside 0 to 28, negative ones
 * included, falls through to the final branch and builds AccountRemoteDataSource.
 */
package app.di2

import app.helpers.Asset
import data.ChargeRepositoryImpl as ChargingRepository
import config.ConfigHolder
import deeplinks.Clock
import deeplinks.DeepLinkRepository
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout
import fi.melranex.sharedlogic.feature.auth.domain.SessionValidator
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import fi.melranex.sharedlogic.refactored.domain.usecase.RequestRegisterNewCustomer
import fi.melranex.sharedlogic.refactored.domain.usecase.brasaro.OrderNewChargingTagUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.GetAddPaymentCardUrlUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.RequestCreditWorthiness
import fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.GetHomeChargersUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.SubmitFleetReimbursementDataUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipt
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import mappers.PageStatusMapper
import org.koin.core.scope.Scope
import repository.wrappers.AnalyticsConfigRef
import repository.wrappers.AnalyticsRef
import repository.wrappers.DeviceRepositoryRef
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.SaveTokenUseCase
import repository.wrappers.SettingsRepositoryRef
import repository.wrappers.UserRepositoryRef
import repository.wrappers.VehicleRepository
import time.TimeProviderImpl

/**
 * Koin definition bodies; [caseIndex] selects which instance is built.
 * Cases 22 and 23 back factory definitions, all others single definitions.
 */
class ModuleFactory(@JvmField val caseIndex: Int) :
    (Scope, Uc.a_2) -> Any? {
    /**
     * Each scope.get() call takes its type argument from the parameter it fills, and Koin throws
     * if no definition for that type is registered in the scope.
     */
    override fun invoke(scope: Scope, definitionParams: Uc.a_2): Any? =
        when (caseIndex) {
            0 -> SaveTokenUseCase(scope.get())
            1 -> AnalyticsConfigRef(scope.get())
            2 -> AnalyticsRef(scope.get())
            // The two get() calls look the same but can return different types, because each one
            // takes the type of its own parameter position.
            3 -> RequestRegisterNewCustomer(
                scope.get(),
                scope.get(),
            )
            4 -> VehicleRepository(api = scope.get())
            // The arguments are passed by name, so reordering these lines does not change which
            // dependency goes to which parameter.
            5 -> AuthRepositoryImpl(
                local = scope.get(),
                authRequests = scope.get(),
                errorReporter = scope.get(),
                diskStore = scope.get(),
            )
            6 -> RegisterCallbackUseCase(scope.get())
            7 -> DeviceRepositoryRef(scope.get())
            8 -> UserRepositoryRef(scope.get())
            9 -> SettingsRepositoryRef(
                scope.get(),
            )
            10 -> OrderNewChargingTagUseCase(
                scope.get(),
                scope.get(),
            )
            11 -> GetAddPaymentCardUrlUseCase(
                scope.get(),
                scope.get(),
                scope.get(),
            )
            // Nothing is built here: the branch returns whatever the scope resolves for the
            // concrete PaymentCardsRepositoryImpl, so that type's own definition decides whether
            // the instance is shared.
            12 -> scope.get<PaymentCardsRepositoryImpl>()
            13 -> RequestCreditWorthiness(scope.get())
            14 -> GetHomeChargersUseCase(scope.get())
            15 -> SubmitFleetReimbursementDataUseCase(scope.get())
            16 -> SessionValidator(
                authRepository = scope.get(),
            )
            // ChargingRepository is the import alias of data.ChargeRepositoryImpl.
            17 -> ChargingRepository(scope.get())
            18 -> RetrieveReceipt(
                scope.get(),
                scope.get(),
            )
            19 -> RetrieveReceipts(
                scope.get(),
                scope.get(),
                scope.get(),
            )
            // No dependencies are needed, so this branch makes no lookups in the scope.
            20 -> PageStatusMapper()
            21 -> Asset(
                settings = scope.get(),
            )
            // Because this is a factory case, each request runs this branch again, which builds a
            // new ConfigHolder and resolves cpr once more.
            22 -> ConfigHolder(cpr = scope.get())
            // Because this is a factory case, each request returns a new TimeProviderImpl.
            23 -> TimeProviderImpl()
            // This needs SessionValidator from case 16 and the logged-in check. Case order here
            // does not matter, because each dependency is resolved when the instance is requested.
            24 -> RequestLogout(
                authRepository = scope.get(),
                deleteFirebaseToken = scope.get(),
                isLoggedIn = scope.get(),
                sessionValidator = scope.get(),
            )
            25 -> IsLoggedInUseCase(scope.get())
            // Resolving logoutUseCase builds RequestLogout from case 24 first, together with its
            // own dependencies, if it does not exist yet.
            26 -> AuthSessionManager(
                authRepository = scope.get(),
                logoutUseCase = scope.get(),
                isLoggedInUseCase = scope.get(),
            )
            27 -> Clock()
            // The clock is resolved by its type from the scope when the repository is built.
            28 -> DeepLinkRepository(clock = scope.get())
            else -> AccountRemoteDataSource(
                networkClient = scope.get(),
                resourceMapper = scope.get(),
            )
        }
}
