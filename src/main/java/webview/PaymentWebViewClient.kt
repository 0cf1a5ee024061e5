package webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.events.OnWebViewStarted
import fi.melranex.refactor.payment.AddPaymentCardFragment

/**
 * The card page's web view client. Kind 1 (AddPaymentCardFragment) hands each page that starts
 * loading to the screen's view model, which reads the add-card result from its address.
 */
class PaymentWebViewClient(private val owner: Any, private val kind: Int) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (kind == 1 && url != null) {
            (owner as AddPaymentCardFragment).viewModel.handleUiEvent(OnWebViewStarted(url))
        }
    }
}
