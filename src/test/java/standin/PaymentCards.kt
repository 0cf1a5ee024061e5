package standin

import app.charging.BrasaRoMapper
import app.network.NetworkModule
import app.state.StateHolder
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.payment.PaymentCardsApiLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.Dispatchers
import localstore.ChargingTagsLocalStore
import storage.KeyMapper

/** Test helper: PaymentCardsLogic and what it stands on, as SingleDefinitions builds them, over [api] on the stand-in. */
internal fun paymentCardsLogic(clients: StandInClients, chain: ChargeChain, api: ApiV4Impl): PaymentCardsLogic {
    val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
    val chargers = HomeChargerRepositoryImpl(NetworkModule(api),
        HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder())))
    val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), chain.isLoggedIn),
        BrasaRoMapper(chain.context), chain.isLoggedIn)
    val profile = AccountInfoLogic(tags, chain.isLoggedIn, RetrieveLastMonthStats(chargers, chain.isLoggedIn), RetrieveUser(clients.accounts()),
        RetrieveOtpPaymentMethods(chain.deviceId, chain.payments))
    return PaymentCardsLogic(PaymentCardsApiLogic(chain.isLoggedIn, chain.preferences, api,
        PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api)), chain.preferences, chain.logic, profile, chain.context, chain.isLoggedIn)
}
