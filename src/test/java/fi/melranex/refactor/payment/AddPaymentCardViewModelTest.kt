package fi.melranex.refactor.payment

import addcard.AddCardCancelled
import addcard.Loading
import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.events.AddCardUrlFetched
import app.events.OnWebViewStarted
import app.json.JsonParser
import app.ui.helpers.BrandResources
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.GetAddPaymentCardUrlUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import mappers.PageStatusMapper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reporting.RetrofitFactory
import repository.AccountRepository
import repository.wrappers.DeviceStateSource
import standin.StandInClients
import standin.turnMainLooperUntil
import store.RegistrationState
import standin.throwingReporter

/** Adding a card (job 25): the screen gets the provider's card page from the backend; the page stays unpaid until it reports an outcome, and a cancel address ends the flow as cancelled. */
@RunWith(RobolectricTestRunner::class)
class AddPaymentCardViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }


    @Test
    fun cardPageIsFetchedAndCancelEndsTheFlow() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppConfig.appContext = context
        val api = clients.signedInApi()
        val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
            if (method.name == "refreshUser") Unit else throw UnsupportedOperationException()
        } as AccountRepository
        val useCase = GetAddPaymentCardUrlUseCase(DeviceStateSource(RegistrationRepositoryImpl(RegistrationState(), RegistrationRemoteDataSource(api))),
            PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api), RetrieveUser(account))
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter }; single { PageStatusMapper() } }) }
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(account))
        val viewModel = AddPaymentCardViewModel(useCase, null, null, analytics, navigation, BrandResources(context), null)

        turnMainLooperUntil { viewModel.state.value !is Loading }
        assertTrue(viewModel.state.value.toString(), viewModel.state.value is AddCardUrlFetched)
        val pageUrl = (viewModel.state.value as AddCardUrlFetched).url
        assertTrue(pageUrl.endsWith("/payment/unpaid"))
        viewModel.handleUiEvent(OnWebViewStarted(pageUrl))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value is AddCardUrlFetched)

        viewModel.handleUiEvent(OnWebViewStarted("http://localhost/payment/cancel"))
        turnMainLooperUntil { viewModel.state.value is AddCardCancelled }
    }
}
