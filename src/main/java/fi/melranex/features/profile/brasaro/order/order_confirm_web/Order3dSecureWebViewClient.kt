package fi.melranex.features.profile.brasaro.order.order_confirm_web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The 3-D Secure page's web view client: keeps the page's redirects in the page, and a page that fails to load fails the step. */
class Order3dSecureWebViewClient(private val fragment: Order3dSecureWebViewFragment) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) fragment.handleAddCardFailed()
    }
}
