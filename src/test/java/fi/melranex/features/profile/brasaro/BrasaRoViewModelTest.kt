package fi.melranex.features.profile.brasaro

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.charging.BrasaRoMapper
import app.config2.AppConfig
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import fi.melranex.R
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import localstore.ChargingTagsLocalStore
import org.junit.After
import rfidtag.RfidResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import repository.AccountRepository
import standin.StandInClients
import standin.hostedNavHost
import standin.turnMainLooperUntil
import state.ChargingTagsData
import state.ChargingTagsEmpty
import state.ChargingTagsReady
import state.ChargingTagsUiState
import usecase.ChargingTagsAdder
import usecase.ChargingTagsRemover
import usecase.ChargingTagsUpdater
import standin.throwingReporter

// Job 27: a tag added on the tags screen reaches the account on the backend and the list; the
// selected tag, once removed, leaves both; the list's swipe refresh shows a tag added elsewhere.
@RunWith(RobolectricTestRunner::class)
class BrasaRoViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        // Koin is stopped here because the test starts its own context; a later `startKoin` in the
        // same JVM fails while one is still running.
        stopKoin()
        clients.close()
    }

    @Test
    fun addedTagIsListedAndRemovedTagIsGone() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppConfig.appContext = context
        val api = clients.signedInApi()
        val auth = clients.auth
        // The local store and the remote source sit under one repository, and the adder, remover
        // and updater below all use it too.
        val repository = BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api))
        val isLoggedIn = IsLoggedInUseCase(auth)
        val logic = BrasaRoLogic(RetrieveBrasaRo(repository, isLoggedIn), BrasaRoMapper(context), isLoggedIn)

        // The loading dialog opens on the activity's NavController.
        val host = hostedNavHost {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
            // Both destinations are plain placeholders; the global loading-dialog action only
            // needs to land on destination 2 for the navigation to succeed.
            action(R.id.action_global_solidLoadingDialog) { destinationId = 2 }
        }
        val activity = host.requireActivity()
        // Koin restarts only after the host exists, since `ActivityNavProvider` needs its
        // activity; `stopKoin` comes first because starting twice fails.
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter }; single<NavControllerSource> { ActivityNavProvider(activity) } }) }
        // Every call on this repository throws, so any path that reached it would fail the test
        // with `UnsupportedOperationException`.
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AccountRepository
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(noAccount))
        // Attaching the host gives the navigation view model its activity.
        navigation.attach(host)
        val viewModel = BrasaRoViewModel(logic, ChargingTagsAdder(repository), ChargingTagsRemover(repository),
            ChargingTagsUpdater(repository), navigation, SolidLoadingClicks())

        // The add waits until the logic has left `ChargingTagsReady`, so it starts from a settled
        // state.
        turnMainLooperUntil { logic.cardsState.value != ChargingTagsReady }
        viewModel.addRfid("TAG-1")
        // Both `IDLE` and `LOADING` are waited past, so the assert below sees the add's outcome,
        // whatever it is.
        turnMainLooperUntil { viewModel.uiState.value != ChargingTagsUiState.IDLE && viewModel.uiState.value != ChargingTagsUiState.LOADING }
        assertEquals(ChargingTagsUiState.SUCCESS, viewModel.uiState.value)
        assertEquals(listOf("TAG-1"), api.getRfid().map { it.rfid })
        // `single()` fails on zero or several items, so the list holds exactly the one tag added.
        val listed = (logic.cardsState.value as ChargingTagsData).items.single()
        assertEquals("TAG-1", listed.id)

        // The listed item is selected before `removeCard`, and the wait below expects that
        // selection to be removed.
        viewModel.selectedCard.value = listed
        viewModel.removeCard()
        turnMainLooperUntil { logic.cardsState.value == ChargingTagsEmpty }
        assertTrue(api.getRfid().isEmpty())

        // The list's swipe refresh picks up a tag added elsewhere.
        api.addRfid(RfidResponse("TAG-2", "Spare"))
        // A new list view model over the same logic; its refresh must read `TAG-2`, which was
        // added straight to the API and not through the view model.
        BrasaRoListViewModel(logic, viewModel, navigation).onSwipeRefresh()
        // The safe cast lets the wait pass over a state that is not `ChargingTagsData` while the
        // reload runs.
        turnMainLooperUntil { (logic.cardsState.value as? ChargingTagsData)?.items?.map { it.id } == listOf("TAG-2") }
    }
}
