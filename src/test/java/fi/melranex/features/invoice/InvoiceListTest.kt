package fi.melranex.features.invoice

import androidx.test.core.app.ApplicationProvider
import app.config2.AppConfig
import app.activityresult.ComponentActivityBinding
import app.invoice.InvoiceMapper
import app.payments.card.CardUiMapper
import app.ui.helpers.BrandResources
import fi.melranex.features.invoice.fragment.InvoiceListViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import invoicelist.PaymentState
import standin.ChargeChain
import standin.paymentCardsLogic
import standin.turnMainLooperUntil
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import reporting.RetrofitFactory
import standin.throwingReporter
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients

/** Invoices (job 24): the signed-in user's open invoice comes from the backend and shows as a row of the invoice list. */
@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun openInvoiceIsListed() = runBlocking {
        AppConfig.appContext = ApplicationProvider.getApplicationContext()
        val auth = clients.signedInAuth(clients.store)
        clients.backend.addInvoice("ann@example.com", 1250, "EUR", "manual_payback")
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, auth.userToken.first()), { it.toString() })

        val invoices = InvoiceApiLogic(api, IsLoggedInUseCase(auth)).updateGetInvoice(force = true)

        val row = InvoiceMapper().map(invoices.single())
        assertTrue(row.price.startsWith("12.50"))
        assertFalse(row.isPending || row.isDisabled)
    }

    /** Paying a debt: pay now opens the backend's payment page; a page that comes back unpaid ends as a failed payment. */
    @Test
    fun payNowOpensThePaymentPageAndUnpaidFails() {
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        AppConfig.appContext = chain.context
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        clients.backend.addInvoice("ann@example.com", 1250, "EUR", "manual_payback")
        val cards = paymentCardsLogic(clients, chain, api)
        val invoices = InvoiceApiLogic(api, chain.isLoggedIn)
        val resources = BrandResources(chain.context)
        val viewModel = InvoiceListViewModel(InvoiceLogic(chain.context, invoices, cards), cards, InvoiceMapper(), CardUiMapper(resources),
            NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(clients.accounts())),
            SolidLoadingClicks(), resources)
        turnMainLooperUntil { invoices.state.value.isNotEmpty() }
        val id = invoices.state.value.single().id.toString()

        viewModel.onClickPayNow(id)
        turnMainLooperUntil { viewModel.paymentState.value is PaymentState.SuccessState }
        val page = (viewModel.paymentState.value as PaymentState.SuccessState).url
        assertTrue(page.endsWith("/payment/unpaid"))
        viewModel.invoiceId.launchIn(MainScope())
        turnMainLooperUntil { viewModel.invoiceId.value == id }
        viewModel.onPageStarted(page)
        turnMainLooperUntil { viewModel.paymentState.value == PaymentState.Failed }
    }
}
