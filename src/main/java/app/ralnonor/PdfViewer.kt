package app.ralnonor

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Shows a legal document at its address in [webView]; [onLoaded] runs when it has loaded, [onFailed] when it could not be. */
class PdfViewer(val webView: WebView, val onLoaded: () -> Unit, val onFailed: () -> Unit) {
    fun load(url: String) {
        webView.webViewClient = object : WebViewClient() {
            private var failed = false

            override fun onPageFinished(view: WebView, url: String) = if (failed) onFailed() else onLoaded()

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) failed = true
            }
        }
        webView.loadUrl(url)
    }
}
