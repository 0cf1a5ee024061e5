package fi.melranex.features.profile.fragment

import app.databinding.DetailCardBinding
import app.network.NetworkModule
import app.state.StateHolder
import app.ui.helpers.PriceFormatter
import app.ui3.ActivityResultOwner
import chargehistory.DataFlowDelegate
import datasource.PaymentLocalDataSource
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.odometer.OdometerLogic
import fi.melranex.features.profile.main.ProfileFixture
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveMonthlyStats
import homecharger.HomeChargerCalls
import ixretra.GetHomeChargerMonthlyStatResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.fragment
import standin.hostedNavHost
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import storage.KeyMapper

@RunWith(RobolectricTestRunner::class)
class ChargeHistoryTest : ProfileFixture() {
    // Job 22: the charge history charts the account's months, picks the current one and lists its
    // charges under a day header, from the backend's monthly stats and charge history.
    @Test
    fun historyListsTheMonthsCharges() {
        runTurningMainLooper {
            chain.chargeAndStop()
        }
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val chargers = HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder())))
        val calls = HomeChargerCalls(chargers)
        loadKoinModules(module {
            single { OdometerLogic(context, chain.preferences, chain.logic, isLoggedIn, chain.payments, PaymentLocalDataSource(clients.store)) }
            single { HomeLogic(chain.preferences, isLoggedIn, calls, calls, calls, calls) }
            single { RetrieveUser(accounts) }
            single { calls }
            single { RetrieveMonthlyStats(chargers, isLoggedIn) }
            single { navigation }
            single { PriceFormatter }
            scope(named<ActivityResultOwner>()) { scoped { AccountHistoryAdapter(DataFlowDelegate(RetrieveUser(accounts), context, PriceFormatter)) } }
        })

        val host = hostedNavHost { fragment<ProfileAccountHistoryFragment>(1) }
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileAccountHistoryFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as ProfileAccountHistoryFragment
        val list = screen.binding.get()!!.recyclerView
        turnMainLooperUntil { list.findViewHolderForAdapterPosition(1) != null }
        val row = DataBindingUtil.getBinding<DetailCardBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        assertEquals("Harbour Square", row.titleText.text.toString())
        assertEquals(2, screen.adapter.itemCount)
    }
}
