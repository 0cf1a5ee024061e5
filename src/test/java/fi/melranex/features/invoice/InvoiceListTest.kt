package fi.melranex.features.invoice

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSummaryBinding
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.invoice.fragment.InvoiceListFragment
import fi.melranex.features.invoice.fragment.InvoiceListViewModel
import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment
import invoicelist.PaymentState
import fi.melranex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.signInFromStart
import standin.turnMainLooperUntil
import standin.turnMainLooperFor
import standin.issuerReturn
import org.junit.Assert.assertTrue

/**
 * Invoices and paying a debt (job 24), signed in from the app's start: with an invoice in manual payback the map shows
 * its debt banner, whose tap opens the invoice list; a row's pay opens the backend's 3-D Secure page, whose return fails
 * while unpaid and completes once paid, when the paid invoice leaves the list; the list's history button opens the
 * charge history.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun debtBannerOpensTheInvoicesWhosePaymentCompletesOncePaid() {
        val (_, host) = signInFromStart(clients) { clients.backend.addInvoice("ann@example.com", 1250, "EUR", "manual_payback") }
        val map = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).binding!!
        val banner = map.filterBanner.swipeLayout
        turnMainLooperUntil { map.executePendingBindings(); banner.isShown }

        banner.performClick()
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? InvoiceListFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as InvoiceListFragment
        val viewModel = screen.getViewModel<InvoiceListViewModel>()
        val rows = find(screen.requireView(), RecyclerView::class.java)!!
        turnMainLooperUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val row = DataBindingUtil.getBinding<ViewDataBinding>(rows.findViewHolderForAdapterPosition(0)!!.itemView) as ItemSummaryBinding
        val page = find(screen.requireView(), WebView::class.java)!!
        standin.assertReadable(screen.requireActivity(), "invoice-list", row.messageView, row.titleText, row.submitButton)
        // The two headings read apart, and the toolbar's history button says what it does.
        val bar = screen.toolbar().binding!!
        assertTrue(android.graphics.Rect().also { bar.secondLabel.getGlobalVisibleRect(it) }.left > android.graphics.Rect().also { bar.firstLabel.getGlobalVisibleRect(it) }.right)
        standin.assertButtonsSayWhatTheyDo(bar.root)

        // Unpaid: the issuer's page opens and stays while it is shown (its own start had ended the payment); its
        // failure return fails the payment.
        row.submitButton.performClick()
        turnMainLooperUntil { viewModel.paymentState.value is PaymentState.SuccessState }
        page.webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl, null)
        turnMainLooperFor(2000)
        assertTrue(viewModel.paymentState.value is PaymentState.SuccessState)
        page.webViewClient.onPageStarted(page, issuerReturn(shadowOf(page).lastLoadedUrl), null)
        turnMainLooperUntil { viewModel.paymentState.value == PaymentState.Failed }
        // Its failure dialog closes with a button that says so.
        val failed = standin.shownDialog(screen.requireActivity(), screen.getString(R.string.invoice_payment_failed_title))
        standin.screenshot(failed.requireDialog(), java.io.File("target/readable/invoice-payment-failed.png"))
        assertEquals("Close", failed.binding.positiveButton.text.toString())
        failed.binding.positiveButton.performClick()

        // Paid on the 3-D Secure page: its success return, with its transaction, completes the payment, and the list,
        // fetched again, no longer holds the paid invoice.
        clients.backend.setInvoicesPaid("ann@example.com")
        row.submitButton.performClick()
        turnMainLooperUntil { viewModel.paymentState.value is PaymentState.SuccessState }
        page.webViewClient.onPageStarted(page, issuerReturn(shadowOf(page).lastLoadedUrl), null)
        turnMainLooperUntil { viewModel.paymentState.value == PaymentState.Completed }
        turnMainLooperUntil { rows.adapter!!.itemCount == 0 }

        // The toolbar's end button, beside the history title, opens the charge history.
        screen.toolbar().binding!!.firstButton.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileAccountHistoryFragment }
    }

    /** The unpaid invoice stays listed when the list's own refresh can't reach the backend. */
    @Test
    fun invoiceStaysListedWhenItsRefreshFails() {
        val (_, host) = signInFromStart(clients) { clients.backend.addInvoice("ann@example.com", 1250, "EUR", "manual_payback") }
        val map = (host.childFragmentManager.primaryNavigationFragment as PublicFragment).binding!!
        turnMainLooperUntil { map.executePendingBindings(); map.filterBanner.swipeLayout.isShown }
        clients.backend.stop()
        map.filterBanner.swipeLayout.performClick()
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? InvoiceListFragment)?.view != null }
        val rows = find((host.childFragmentManager.primaryNavigationFragment as InvoiceListFragment).requireView(), RecyclerView::class.java)!!
        turnMainLooperFor(2000)
        assertEquals(1, rows.adapter!!.itemCount)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = type.takeIf { it.isInstance(view) }?.cast(view)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }
}
