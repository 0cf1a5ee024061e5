/*
 * Builds the dependencies for a Koin `single` definition. Each instance of the factory holds a
 * fixed index, and every invoke call switches on that index to construct one concrete class.
 * Constructor arguments are resolved from the given Koin scope, by type or, for two of the stores,
 * by a string qualifier.
 */
package app.di2

import receipts.ReceiptLocalStore
import reservation.ReservationNotificationStore
import reservation.ReservationRemoteDataSource
import reservations.ReservationStoreHolder
import reservations.ReservationsProvider
import localstore.ChargingTagsLocalStore as BrasaRoLocalStore
import usecase.ChargingTagsRemover as DeleteChargingTagUseCase
import chargingtagusecases.ObserveBrasaRoUseCase
import chargingtagusecases.RefreshBrasaRoUseCase
import sellernotifications.ApiServiceHolder
import app.model.holder.ModelHolder
import token.TokenStore
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateEmail
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.receipts.ReceiptsRemoteDataSource
import fi.melranex.sharedlogic.feature.receipts.ReceiptsRepositoryImpl
import fi.melranex.sharedlogic.feature.reservation.data.ReservationRepositoryImpl
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.sellernotifications.data.ZalbeTixRepositoryImpl
import fi.melranex.sharedlogic.feature.sellernotifications.domain.RetrieveZalbeTix

/**
 * Koin `single` definition body; [definitionIndex] selects which dependency is built.
 */
class SingleDefinitionFactory2(@JvmField val definitionIndex: Int) : Function2<Scope, Uc.a_2, Any> {
    /**
     * The return type is Any, so the caller learns which concrete object comes back only from the
     * index this factory was created with.
     */
    override fun invoke(scope: Scope, params: Uc.a_2): Any {
        // Indices 0 to 26 each map to one class. Any other value falls to the else branch, so 27,
        // 100 or -1 all build RetrieveUser.
        return when (definitionIndex) {
            // This is constructed with no arguments, so nothing is looked up in the scope.
            0 -> TokenStore()
            // The "receipts" qualifier resolves a named definition rather than the default one of
            // the same type. Changing the string resolves a different binding, or none.
            1 -> ReceiptLocalStore(scope.get(qualifier = StringQualifier("receipts")))
            2 -> ReceiptsRemoteDataSource(scope.get())
            // Each scope.get() infers its type from the constructor parameter in that position, so
            // reordering parameters changes what is requested.
            3 -> ReceiptsRepositoryImpl(scope.get(), scope.get())
            // The "reservation" qualifier selects a named binding, just as "receipts" does above.
            4 -> ReservationNotificationStore(scope.get(qualifier = StringQualifier("reservation")))
            5 -> RequestUpdateEmail(scope.get(), scope.get())
            6 -> ReservationRemoteDataSource(scope.get())
            7 -> ReservationRepositoryImpl(scope.get(), scope.get(), scope.get())
            8 -> ReservationStoreHolder(scope.get())
            9 -> ReservationsProvider(scope.get())
            10 -> RetrieveReservations(scope.get(), scope.get())
            // This is constructed without arguments, with no scope lookup.
            11 -> BrasaRoLocalStore()
            12 -> BrasaRoRemoteDataSource(scope.get())
            13 -> BrasaRoRepositoryImpl(scope.get(), scope.get())
            14 -> DeleteChargingTagUseCase(scope.get())
            15 -> ObserveBrasaRoUseCase(scope.get())
            16 -> RequestUpdateProfile(scope.get(), scope.get())
            17 -> RefreshBrasaRoUseCase(scope.get())
            18 -> RetrieveBrasaRo(scope.get(), scope.get())
            19 -> SellerLocalDataSource(scope.get())
            20 -> SellerRemoteDataSource(scope.get(), scope.get())
            21 -> SellerRepositoryImpl(scope.get(), scope.get())
            22 -> RetrieveSellerAssets(scope.get(), scope.get())
            23 -> ApiServiceHolder(scope.get())
            24 -> ModelHolder(scope.get())
            // Four dependencies are resolved from the scope, one per constructor parameter, by
            // inferred type.
            25 -> ZalbeTixRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
            26 -> RetrieveZalbeTix(scope.get())
            else -> RetrieveUser(scope.get())
        }
    }
}
