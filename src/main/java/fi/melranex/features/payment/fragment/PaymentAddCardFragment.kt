/*
 * Shows the card-adding web page in a WebView and turns what it reports into calls on the payment
 * view model. onCreateView stores the active flow from the navigation arguments on
 * AddCardViewModel and asks it for the add-card URL. It then inflates the layout and sets up the
 * footer and the WebView. configure gives the addCardUrl stream to launchDefault with a handler
 * that routes each event. A loaded URL is shown in the WebView, while message, dismiss and resume
 * events become failure, cancel and success reports on PaymentAddCardViewModel.
 */
package fi.melranex.features.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.navigation3.PaymentAddCardCallback
import app.navigation3.PaymentAddCardFragmentArgs
import app.events2.DismissEvent
import app.events2.OnUrlLoaded
import app.events2.ResumeEvent
import app.events2.ShowMessageEvent
import app.ui.helpers.bindingDelegate
import app.webview.UrlCallbackWebViewClient
import com.google.android.material.datepicker.k_2
import fi.melranex.R
import fi.melranex.core.data.FragmentModel
import app.databinding.PaymentWebBinding as FragmentPaymentAddCardBinding
import fi.melranex.features.payment.AddCardViewModel
import ui.layout.LayoutFragment

class PaymentAddCardFragment : LayoutFragment(0) {

    private val navArgs by navArgs<PaymentAddCardFragmentArgs>()

    /**
     * The Lazy is kept as an internal field so the same AddCardViewModel can be reached outside
     * the delegate, and NONE skips locking, so first access must come from one thread.
     */
    internal val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { viewModel(AddCardViewModelFactory) }
    private val addCardViewModel: AddCardViewModel by viewModelLazy

    internal val viewModel: PaymentAddCardViewModel by lazy(LazyThreadSafetyMode.NONE) { viewModel(PaymentAddCardViewModelFactory) }

    private var binding: FragmentPaymentAddCardBinding? by bindingDelegate()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        markReady()
        // The flow from the navigation arguments is stored before the URL request is made.
        addCardViewModel.activeFlow = navArgs.activeFlow
        addCardViewModel.getAddCardUrl()
        val binding: FragmentPaymentAddCardBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_payment_add_card, container, false)
        this.binding = binding
        with(binding) {
            setPaymentMethod(this@PaymentAddCardFragment.addCardViewModel)
            lifecycleOwner = viewLifecycleOwner

            footerView.apply {
                // Only the second footer button is shown, and it gets a click listener.
                firstButton.isVisible = false
                secondButton.apply {
                    setOnClickListener(k_2(this@PaymentAddCardFragment, 6))
                    isVisible = true
                }
            }

            webView.apply {
                val itemClickCallback = PaymentAddCardCallback(this@PaymentAddCardFragment, 0)
                val finish = PaymentAddCardCallback(this@PaymentAddCardFragment, 1)
                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                // Passing true also clears disk files, so no cached copy of an earlier card page
                // is used.
                clearCache(true)
                // The second callback's result is cast to Boolean, so that callback must return
                // one or the cast fails.
                webViewClient = UrlCallbackWebViewClient({ itemClickCallback(it) }, { finish(it) as Boolean })
            }
            return root
        }
    }

    override fun configure(model: FragmentModel) {
        val launchFlow = addCardViewModel.addCardUrl
        model.launchDefault({
            when (it) {
                is OnUrlLoaded -> binding?.webView?.loadUrl(it.url)

                is ShowMessageEvent -> viewModel.onAddCardFailure(it.code, it.message)

                is DismissEvent -> viewModel.showAddCardCancelled()

                is ResumeEvent -> viewModel.onAddCardSuccess()

                // A null event is ignored.
                null -> Unit
            }
        }, launchFlow)
    }
}
