package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Custom [WebViewClient] that reports started pages and URL loading decisions to the given callbacks.
 */
class UrlCallbackWebViewClient(
    private val pageStartedCallback: (String) -> Unit,
    private val urlLoadingCallback: (String?) -> Boolean) : WebViewClient() {

    /**
     * The flag is set before refreshUI is called, so the page can read it when it redraws.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        // Flags the TWINT hook as active on the page and asks the page to refresh its UI
        view.loadUrl("javascript:window.twintHookActivated=true;")
        view.loadUrl("javascript:window.refreshUI()")
    }

    override fun onPageStarted(view: WebView?, urlString: String?, favicon: Bitmap?) {
        super.onPageStarted(view, urlString, favicon)
        // A null URL is dropped here, so pageStartedCallback only ever receives a non-null string.
        val url = urlString ?: return
        pageStartedCallback(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // Returning true stops the WebView from loading the URL itself. A null request passes null
        // to the callback.
        return urlLoadingCallback(url)
    }


}
