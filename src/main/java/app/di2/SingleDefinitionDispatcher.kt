/*
 * Builds one dependency for a Koin scope, chosen by the integer n that the dispatcher is
 * constructed with. Each dispatcher is a function from a Scope and a parameters object to a new
 * instance. invoke resolves that instance's constructor arguments from the scope, and some lookups
 * also pass Vc.b_2 with a name. The parameters object is never read. Every n outside 0..28,
 * negatives included, reaches the final branch.
 */
package app.di2

import repository.AccountRepository
import api.ApiService
import repository.ChargingApi
import serialization.JsonSerializer as RemoteConfig
import core.CoreComponent
import Vb.B_2 as TariffLoginListener
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.IxreTraRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.UserRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.repositories.IxreTraRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import app.flow.core.FlowUtils
import io.ktor.client.HttpClient
import app.network.NetworkModule
import network.ApiClientFactory
import network.client.ApiCommon
import network.client.ApiTokens
import network.client.ApiV4
import org.koin.core.scope.Scope
import store.RegistrationState
import requests.AuthRequests
import requests.AuthRequestsV4
import service.ApiServiceDataSource
import service.ApiServiceGateway
import service.ApiServiceRepository
import session.SessionStore
import state.AuthStateHolder
import station.StationRefreshUseCase
import station.StationSearchUseCase
import storage.KeyValueStore as LocalStorage
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser as AccountUseCase
import wrappers.AuthApiWrapper
import wrappers.UserApiWrapper

/** Factory bodies of several `single` definitions, the one to run picked by [n]. */
class SingleDefinitionDispatcher(val n: Int) : (Scope, Uc.a_2) -> Any {

    /**
     * Each call builds a new object; the branch is fixed by n, so a dispatcher always yields the
     * same type. Any lookup that cannot be resolved throws before construction.
     */
    override fun invoke(scope: Scope, parameters: Uc.a_2): Any {
        return when (n) {
            0 -> StationSearchUseCase(scope.get<ChargingApi>())
            1 -> StationRefreshUseCase(scope.get<ChargingApi>())
            // AccountUseCase is an import alias of RetrieveUser, so this branch builds the same
            // type from the same argument as case 24.
            2 -> AccountUseCase(scope.get<AccountRepository>())
            // The first lookup has no type argument, so Kotlin infers it from
            // SupportTypeProvider's first parameter type.
            3 -> SupportTypeProvider(
                scope.get(),
                scope.get<RetrieveResourceStrings>(),
                scope.get<RetrieveSellerAssets>()
            )
            // The five lookups still run before the holder is created. Each one throws if its type
            // cannot be resolved, so this case needs all five to be resolvable even though none is
            // passed on. FlowUtils.mutableStateFlow(null) runs only after they succeed.
            4 -> {
                // Resolved but not used.
                scope.get<ApiV4>()
                scope.get<ApiCommon>()
                scope.get<SessionStore>()
                scope.get<CoreComponent>()
                scope.get<IsLoggedInUseCase>()
                // The holder takes no constructor arguments, so none of the lookups above reach
                // it.
                val holder = AuthStateHolder()
                FlowUtils.mutableStateFlow(null)
                holder
            }
            // LocalStorage is an import alias of storage.KeyValueStore.
            5 -> AuthLocalDataSource(scope.get<LocalStorage>())
            // Needs nothing from the scope; case 25 asks the scope for this type rather than
            // constructing one.
            6 -> RegistrationState()
            7 -> AuthRequests(scope.get<ApiTokens>())
            8 -> AuthRequestsV4(scope.get<ApiV4>())
            9 -> PaymentCardsRemoteDataSource(scope.get<ApiV4>())
            10 -> IxreTraRemoteDataSource(scope.get<ApiV4>())
            11 -> RegistrationRemoteDataSource(scope.get<ApiV4>())
            12 -> UserRemoteDataSource(scope.get<ApiV4>())
            13 -> RetrieveResourceStrings(scope.get<AccountRepository>())
            // Cases 14, 16, 17 and 18 each pass Vc.b_2 with a different name, while case 15 looks
            // up HttpClient without one. Each Api implementation can therefore receive a different
            // client binding.
            14 -> ApiChubSageImpl(scope.get<HttpClient>(Vc.b_2("ChubSage")))
            15 -> ApiCommonImpl(scope.get<HttpClient>())
            16 -> ApiTokensImpl(scope.get<HttpClient>(Vc.b_2("Tokens")))
            17 -> ApiV1Impl(scope.get<HttpClient>(Vc.b_2("Version1")))
            // Besides its named client, this branch needs RemoteConfig, an import alias of
            // serialization.JsonSerializer.
            18 -> ApiV4Impl(scope.get<HttpClient>(Vc.b_2("Version4")), scope.get<RemoteConfig>())
            19 -> HandledHttpExceptionSource()
            20 -> ApiClientFactory(scope.get<RemoteConfig>())
            21 -> AuthApiWrapper(scope.get<AuthRequestsV4>())
            // Takes the data source from case 9 and also resolves ApiV4 directly, so both must be
            // resolvable.
            22 -> PaymentCardsRepositoryImpl(
                scope.get<PaymentCardsRemoteDataSource>(),
                scope.get<TariffLoginListener>(Vc.b_2("dispatcher_io")),
                scope.get<ApiV4>()
            )
            // TariffLoginListener is an import alias of Vb.B_2. It is looked up with the same
            // Vc.b_2 name as in case 22.
            23 -> IxreTraRepositoryImpl(
                scope.get<IxreTraRemoteDataSource>(),
                scope.get<TariffLoginListener>(Vc.b_2("dispatcher_io")),
                scope.get<NetworkModule>()
            )
            24 -> RetrieveUser(scope.get<AccountRepository>())
            // RegistrationState comes from the scope, so this repository shares whatever instance
            // the scope supplies for that type.
            25 -> RegistrationRepositoryImpl(
                scope.get<RegistrationState>(),
                scope.get<RegistrationRemoteDataSource>()
            )
            // Wraps the data source from case 12 rather than using ApiV4 directly.
            26 -> UserApiWrapper(scope.get<UserRemoteDataSource>())
            // Cases 27, 28 and the final branch all build from the same ApiService lookup.
            27 -> ApiServiceRepository(scope.get<ApiService>())
            28 -> ApiServiceDataSource(scope.get<ApiService>())
            else -> ApiServiceGateway(scope.get<ApiService>())
        }
    }
}
