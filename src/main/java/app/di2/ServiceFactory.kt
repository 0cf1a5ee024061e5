/*
 * Builds feature objects for a dependency container, one class per integer slot, by resolving
 * constructor arguments from a Koin Scope. Each ServiceFactory instance is fixed to one slot
 * through n. When invoked, it looks up that slot's dependencies in the scope and returns the new
 * object. The slots cover deep-link connectors, favourites, account, Firebase token and
 * notification classes, and home-charger data. The return type is only Any, so slot numbers must
 * stay aligned with the places that register and cast each result.
 */
package app.di2

import homecharger.HomeChargerCalls as ChargerDataProvider
import homecharger.IxreTraRepository
import app.deeplink2.ConnectorHandler
import app.deeplink2.ConnectorResolver
import app.deeplink2.ConnectorSelector
import app.favourites.FavouritesCache
import app.favourites.FavouritesNetwork
import app.favouritesstate.FavouritesStore
import datasource.RemoteDataSource as NotificationNetwork
import datasource.FirebaseTokenLocalDataSource as NotificationService
import notifications.NotificationStoreHolder
import app.network.NetworkModule
import notifications.NotificationRepository
import notifications.NotificationRepositoryHolder
import notifications.NotificationSettingsRepository
import notifications.NotificationStatusRepository
import app.parameters.DefinitionParameters
import org.koin.core.qualifier.StringQualifier as NameQualifier
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.feature.account.domain.RequestChangePassword
import fi.melranex.sharedlogic.feature.deeplink.domain.DeepLinkLoader
import fi.melranex.sharedlogic.feature.favourites.data.FavouritesRepositoryImpl
import fi.melranex.sharedlogic.feature.favourites.domain.RequestAddFavourite
import fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites
import fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepositoryImpl
import fi.melranex.sharedlogic.feature.firebase.data.NotificationsRepositoryImpl
import fi.melranex.sharedlogic.feature.firebase.domain.DeleteRemoteFirebaseToken
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.sharedlogic.feature.firebase.domain.SaveFirebaseTokenToLocal
import fi.melranex.sharedlogic.feature.firebase.domain.SendFirebaseTokenToRemote
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/** Single-instance definitions of the feature services; [n] selects which one is built. */
class ServiceFactory(@JvmField val n: Int) :
    Function2<Scope, DefinitionParameters, Any> {
    /**
     * A new object is constructed on every call, so any sharing of one instance depends on how the
     * container caches what is returned. Callers receive Any and must cast to their slot's class;
     * for example, n = 5 yields a FavouritesNetwork.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // Each index must match the slot this factory was registered for. Any value outside 0..28,
        // negative included, falls to the else branch and builds a IxreTraRepository.
        when (n) {
            // A scope.get() call without a qualifier infers its type from the constructor
            // parameter it fills, so the dependency is found by that type alone. A missing
            // definition makes resolution fail when this slot is built, not when it is registered.
            0 -> return ConnectorSelector(scope.get())
            1 -> return ConnectorResolver(scope.get())
            // Arguments resolve left to right in parameter order. Two parameters of the same type
            // would both receive the same unqualified definition.
            2 -> return DeepLinkLoader(
                scope.get(),
                scope.get(),
            )

            3 -> return ConnectorHandler(scope.get())
            // This constructor takes no arguments, so this slot resolves nothing from the scope.
            4 -> return FavouritesCache()
            5 -> return FavouritesNetwork(scope.get())
            6 -> return FavouritesRepositoryImpl(
                scope.get(),
                scope.get(),
            )

            7 -> return RequestAddFavourite(
                scope.get(),
                scope.get(),
            )

            8 -> return FavouritesStore(scope.get())
            9 -> return RetrieveFavourites(
                scope.get(),
                scope.get(),
            )

            10 -> return AccountRepositoryImpl(
                scope.get(),
                scope.get(),
            )

            // The first argument is found by type plus the exact string "firebaseNotifications".
            // If that name differs from the one it was registered under, resolution fails, even
            // when an unnamed object of that type exists.
            11 -> return NotificationStoreHolder(
                scope.get(qualifier = NameQualifier("firebaseNotifications")),
                scope.get(),
                scope.get(),
            )

            12 -> return NotificationService(scope.get())
            13 -> return NotificationNetwork(scope.get())
            // Only the third argument is qualified, by "dispatcher_io"; the first two are resolved
            // by type alone.
            14 -> return FirebaseTokenRepositoryImpl(
                scope.get(),
                scope.get(),
                scope.get(qualifier = NameQualifier("dispatcher_io")),
            )

            15 -> return NotificationsRepositoryImpl(
                scope.get(),
                scope.get(),
            )

            16 -> return NotificationRepositoryHolder(scope.get())
            17 -> return DeleteRemoteFirebaseToken(scope.get())
            18 -> return GetUserNotificationsStatus(
                scope.get(),
            )

            19 -> return NotificationSettingsRepository(scope.get())
            20 -> return NotificationRepository(scope.get())
            21 -> return RequestChangePassword(
                scope.get(),
                scope.get(),
                scope.get(),
            )

            22 -> return SaveFirebaseTokenToLocal(
                scope.get(),
                scope.get(),
            )

            23 -> return SendFirebaseTokenToRemote(
                scope.get(),
                scope.get(),
            )

            24 -> return NotificationStatusRepository(
                scope.get(),
            )

            // Each argument is resolved by its own name, "monthly stats" and then "last month",
            // spaces included. If both parameters share a type, swapping these names would give
            // each parameter the other's object.
            25 -> return HomeChargerLocalDataSource(
                scope.get(qualifier = NameQualifier("monthly stats")),
                scope.get(qualifier = NameQualifier("last month")),
            )

            26 -> return NetworkModule(scope.get())
            27 -> return HomeChargerRepositoryImpl(
                scope.get(),
                scope.get(),
            )

            // ChargerDataProvider is the import alias for HomeChargerCalls. Because this is the
            // highest explicit slot, a factory created with n = 29 gets the fallback class rather
            // than an error.
            28 -> return ChargerDataProvider(scope.get())
            else -> return IxreTraRepository(scope.get())
        }
    }
}
