/*
 * Shows the add-card web page in a WebView and turns view-model state into UI actions. initViews
 * sets up the WebView client and shows the toolbar's second button as a reload button,
 * onCreateView inflates the binding before handing off to the base class, and addObservers sends
 * each value of the view model's errorFlow to PaymentCardStateCollector while the view lifecycle
 * lasts.
 */
package fi.melranex.refactor.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ui.base.BaseBindingFragment
import app.databinding.WebViewBinding
import fi.melranex.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import webview.PaymentWebViewClient

class AddPaymentCardFragment : BaseBindingFragment<WebViewBinding, AddPaymentCardViewModel>() {

    internal val viewModel: AddPaymentCardViewModel by viewModel()

    public override fun initViews() {
        binding.webView
            .apply {
                webViewClient = PaymentWebViewClient(this@AddPaymentCardFragment, 1)
                settings.javaScriptEnabled = true
                // Passing true clears the WebView's disk cache as well as its memory cache, so the
                // payment page is not served from stored content.
                clearCache(true)
            }
        binding.bindingBar
            .apply {
                // Only the second toolbar button is used on this screen; the first is hidden.
                firstButton.isVisible = false
                secondButton
                    .apply {
                        setOnClickListener { viewModel.onAddCardClick() }
                        // Here it loads the card page again, not the toolbar layout's close.
                        setImageResource(R.drawable.card_page_reload)
                        contentDescription = getString(R.string.card_page_reload)
                        isVisible = true
                    }
            }
        return Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is assigned before super.onCreateView runs, so the base implementation already
        // has the inflated WebViewBinding.
        binding = WebViewBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun addObservers() {
        // The collection is launched in the view lifecycle's scope, so it is cancelled when the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorFlow.collect(PaymentCardStateCollector(this@AddPaymentCardFragment))
        }
        return Unit
    }
}
