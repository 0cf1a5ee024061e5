package standin

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.charging.BrasaRoMapper
import app.databinding.NavigationBinding2
import app.databinding.PrepaidPaymentBinding
import app.network.NetworkModule
import app.state.StateHolder
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.payment.PaymentCardsApiLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardFragment
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.refactor.navigation.CommonDialogFragment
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
    // Monthly stats are keyed by startTime, and a stat with none falls under the key "". The store
    // and its bounded wrapper take the same mapper, so both key alike.
    val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
    val chargers = HomeChargerRepositoryImpl(NetworkModule(api),
        HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder())))
    // The tags read through a fresh ChargingTagsLocalStore, so no tag is held locally until the
    // remote source has been asked.
    val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), chain.isLoggedIn),
        BrasaRoMapper(chain.context), chain.isLoggedIn)
    // clients.accounts() builds clients that carry the stored token, so the user it retrieves
    // comes from the session that signedInAuth stored.
    val profile = AccountInfoLogic(tags, chain.isLoggedIn, RetrieveLastMonthStats(chargers, chain.isLoggedIn), RetrieveUser(clients.accounts()),
        RetrieveOtpPaymentMethods(chain.deviceId, chain.payments))
    // The same api serves both the card logic and its repository's remote source.
    return PaymentCardsLogic(PaymentCardsApiLogic(chain.isLoggedIn, chain.preferences, api,
        PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api)), chain.preferences, chain.logic, profile, chain.context, chain.isLoggedIn)
}

/** The common dialog titled [title] over [activity], once it shows (30 s at most). */
fun shownDialog(activity: FragmentActivity, title: String): CommonDialogFragment {
    var shown: CommonDialogFragment? = null
    turnMainLooperUntil {
        // Pending bindings run first, so the title compared is the one that was last bound, not a
        // stale one.
        shown = opened(activity.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { dialog ->
            dialog.view?.let { DataBindingUtil.findBinding<NavigationBinding2>(it) }?.also { it.executePendingBindings() }?.titleText?.text.toString() == title
        }
        shown != null
    }
    // The loop ends only once shown is set; a timeout throws before this line.
    return shown!!
}

/** The card screen (job 26) that [activity] shows, once it shows its card [ending] (none: once it shows); hands on its binding. */
fun shownCardScreen(activity: FragmentActivity, ending: String? = null): PrepaidPaymentBinding {
    var card: PrepaidPaymentBinding? = null
    turnMainLooperUntil {
        // Only a resumed card fragment counts, so one that is leaving or sits under another screen
        // is passed over.
        card = opened(activity.supportFragmentManager).filterIsInstance<PrepaidOrPostpaidCustomerManageCardFragment>()
            .firstOrNull { it.isResumed }?.let { bindingIn(it.requireView(), PrepaidPaymentBinding::class.java) }
        card?.executePendingBindings()
        // With ending "4242" the screen must read "XXXX XXXX XXXX 4242"; with null, any shown card
        // screen will do.
        card != null && (ending == null || card!!.amountView.text.toString() == "XXXX XXXX XXXX $ending")
    }
    return card!!
}
