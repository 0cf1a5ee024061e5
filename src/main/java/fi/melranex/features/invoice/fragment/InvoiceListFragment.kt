/*
 * Shows the user's invoices in a list and runs invoice payment inside an embedded WebView.
 * createEmptyView inflates the layout, sets up the toolbar, list, pay buttons and WebView, then
 * asks the view model to load. addObservers feeds the view model's invoice list into the adapter
 * and reacts to each payment state. A pay tap makes the view model emit a SuccessState with a
 * payment URL, which the WebView opens while the toolbar is stripped down. Page starts go back to
 * the view model, and any later state restores the invoice toolbar.
 */
package fi.melranex.features.invoice.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ui.layout.LayoutFragment
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.databinding.InvoiceFragmentBinding
import intents.buildTwintIntent
import invoicelist.InvoiceListAdapter
import invoicelist.PaymentState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.helpers.observeViewLifecycle
import viewutils.setGone
import app.webview.UrlCallbackWebViewClient

class InvoiceListFragment : LayoutFragment(1) {

    val viewModel by viewModel<InvoiceListViewModel>()

    override fun addObservers(flowsHandler: FlowsHandler) {
        with(flowsHandler) {
            viewModel.invoices.launchDefault { item ->
                binding?.itemList?.adapter.let {
                    when (it) {
                        is InvoiceListAdapter -> {
                            it.items = item
                            // The whole list is redrawn, since the new items replace the old list
                            // as a whole.
                            it.notifyDataSetChanged()
                        }
                    }
                } }

            // Apart from showing the error dialog on Failed, only SuccessState acts here; the
            // other states only reach the toolbar branch below.
            viewModel.paymentState.launchDefault { paymentState ->
                when(paymentState) {
                    PaymentState.Processing -> { }
                    PaymentState.Failed -> viewModel.showPaymentFailsError()
                    PaymentState.Cancelled -> { }
                    PaymentState.Completed -> { }
                    is PaymentState.SuccessState -> {
                        val url = paymentState.url
                        // The blank page also passes through onPageStarted, which ignores it
                        // because it has none of the provider's return parameters.
                        binding?.webView?.loadUrl("about:blank")
                        binding?.webView?.loadUrl(url)
                    }
                    PaymentState.Idle -> { }
                }

                // While the payment page is shown, the toolbar loses its title, secondary text and
                // secondary button; every other state, including Cancelled from the start button,
                // puts them back.
                if (paymentState is PaymentState.SuccessState) {
                    toolbar().setMessageWithDefaults("")
                    toolbar().binding?.secondaryText?.setGone(true)
                    toolbar().setSecondaryButtonVisible(false)
                    toolbar().setBackgroundColor(R.color.color_theme_background)
                } else {
                    toolbar().setMessageWithDefaults(getString(R.string.invoice_title))
                    toolbar().binding?.secondaryText?.setGone(false)
                    toolbar().setSecondaryButtonVisible(true)
                    toolbar().setBackgroundColor(R.color.white)
                }
            }
        }
    }

    private var binding: InvoiceFragmentBinding? by observeViewLifecycle()

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View? {
        beforeCreateView()
        // The layout is inflated with no parent and not attached, and the returned root becomes
        // the fragment's view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_invoice_list, null, false)
        binding?.invoice = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        toolbar().apply {
            setBackgroundColor(R.color.white)
            setTextColor(R.color.colorTextPrimary)
            hideView()
            updateStartButtonVisibility()
            showSecondaryButton(R.color.colorTextSecondary)
            // The end button opens the charging history (endAction below).
            this.binding?.firstButton?.contentDescription = getString(R.string.charging_history)
            setMessageWithDefaults(getString(R.string.invoice_title))
            this.binding?.setSecondaryTitle(getString(R.string.tab_history))
            // Setting Cancelled moves the observer into its else branch, which restores the
            // invoice toolbar.
            startAction = { viewModel.onClickCancelButtonFor3ds() }
            // The end button, beside the history title, opens the history.
            endAction = { InvoiceListClickListener(this@InvoiceListFragment, 1).onClick(null) }
        }

        binding?.apply {
            scrollView?.let { toolbar().attachView(it) }
            val adapter = InvoiceListAdapter(viewModel)
            itemList?.isNestedScrollingEnabled = false
            itemList?.layoutManager = LinearLayoutManager(context)
            itemList?.adapter = adapter

            // The divider and the first button start the same payment flow.
            divider?.setOnClickListener { viewModel.onClickPayNow(viewModel.invoiceId.value) }

            firstButton?.setOnClickListener { viewModel.onClickPayNow(viewModel.invoiceId.value) }

            webView?.let {

                // Every page start goes to the view model, which finalizes the payment on the provider's return.
                val pageStarted = { url : String -> viewModel.onPageStarted(url) }

                // Returns true only when buildTwintIntent gives an intent and starting it
                // succeeds; a failed start is printed and yields false.
                val urlLoading = { url: String? ->
                    var overrideUrl = false
                    url?.let {
                        val intent = buildTwintIntent(it)
                        if (intent != null) {
                            try {
                                startActivity(intent)
                                overrideUrl = true
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                    overrideUrl
                }


                // The payment pages get JavaScript and DOM storage, and clearCache(true) also
                // drops disk-cached files before any payment page loads.
                it.settings.javaScriptEnabled = true
                it.settings.domStorageEnabled = true
                it.clearCache(true)
                it.webViewClient = UrlCallbackWebViewClient(pageStarted, urlLoading)
            }
        }

        // Forces a fresh fetch; the result reaches the list through the invoices observer.
        viewModel.load()

        return binding?.root
    }

}
