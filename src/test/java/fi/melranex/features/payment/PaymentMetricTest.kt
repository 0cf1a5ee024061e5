package fi.melranex.features.payment

import androidx.databinding.DataBindingUtil
import app.databinding.NavigationBinding2
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openAccountScreen
import standin.opened
import standin.shownText
import standin.turnMainLooperUntil

/**
 * The payment metric (job 26): a card-plan user's cancel-contract asks the backend's payment metric, which reports her
 * invoice in early debt collection, so she is shown the invoices dialog instead of the cancelling screen.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMetricTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun anInvoiceInDebtCollectionIsShownBeforeCancelling() {
        val (main, _, account) = openAccountScreen(clients) {
            clients.backend.setPlan("ann@example.com", "Postpaid (by card)")
            clients.backend.addCard("ann@example.com", "4242")
            clients.backend.addInvoice("ann@example.com", 1250, "EUR", "early_debt_collection")
        }
        shownText(account, main.getString(R.string.account_option_cancel_contract))!!.performClick()
        val title = main.getString(R.string.cancel_contract_invoice)
        turnMainLooperUntil {
            opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().any { dialog ->
                dialog.view?.let { DataBindingUtil.findBinding<NavigationBinding2>(it) }?.also { it.executePendingBindings() }?.titleText?.text.toString() == title
            }
        }
    }
}
