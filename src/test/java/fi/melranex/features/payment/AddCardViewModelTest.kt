package fi.melranex.features.payment

import android.webkit.CookieManager
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.events2.DismissEvent
import app.events2.OnUrlLoaded
import app.events2.ResumeEvent
import app.ui.helpers.BrandResources
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.payment.domain.RequestInitOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import session.SessionSource
import standin.ChargeChain
import standin.StandInClients
import standin.paymentCardsLogic
import standin.throwingReporter
import standin.turnMainLooperUntil

/** Adding a card (job 25): the screen's flow picks the card page, moving to another flow clears the previous page's cookies, and the page's end is told to the screen. */
@RunWith(RobolectricTestRunner::class)
class AddCardViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        // Stops the context started in the test so that the next test can start its own.
        stopKoin()
        clients.close()
    }

    @Test
    fun flowPicksTheCardPageAndAnotherFlowClearsCookies() {
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        AppConfig.appContext = chain.context
        // Any earlier context is stopped first, since Koin's startKoin throws when one is already
        // running.
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val resources = BrandResources(chain.context)
        val viewModel = AddCardViewModel(paymentCardsLogic(clients, chain, api), chain.isLoggedIn,
            PaymentCardsApiLogic(chain.isLoggedIn, chain.preferences, api, PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api)),
            NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(clients.accounts())),
            RequestInitOtpPayment(chain.deviceId, chain.payments), RetrieveOtpPaymentMethods(chain.deviceId, chain.payments), resources, SessionSource())

        // Her card page is the one the backend opens for her (POST /me/payments/prepaid), for adding and changing alike.
        viewModel.activeFlow = ActiveFlow.PrepaidAddCardFlow
        viewModel.getAddCardUrl()
        // Both flows are expected to load this same URL, so the cookie set on it below is the one
        // the flow change must clear.
        val page = "http://localhost:${clients.backend.port()}/payment/unpaid"
        turnMainLooperUntil { viewModel.addCardUrl.value == OnUrlLoaded(page) }
        CookieManager.getInstance().setCookie(page, "session=1")
        // Proves the cookie was stored, so the null asserted later comes from switching flow and
        // not from a failed set.
        assertNotNull(CookieManager.getInstance().getCookie(page))

        viewModel.activeFlow = ActiveFlow.PrepaidUpdateCardFlow
        viewModel.getAddCardUrl()
        // addCardUrl already equals this page from the first load, so only the served count
        // reaching 2 shows that the second request has been made.
        turnMainLooperUntil { clients.backend.served("POST /me/payments/prepaid") == 2 && viewModel.addCardUrl.value == OnUrlLoaded(page) }
        assertNull(CookieManager.getInstance().getCookie(page))

        // The provider's page tells how adding ended: its cancel page dismisses the screen, its success page resumes it.
        viewModel.onPageStarted("$page/cancel")
        turnMainLooperUntil { viewModel.addCardUrl.value == DismissEvent }
        viewModel.onPageStarted("$page/success")
        // Waiting for ResumeEvent after DismissEvent shows that each page start replaces the
        // previous value.
        turnMainLooperUntil { viewModel.addCardUrl.value == ResumeEvent }
    }
}
