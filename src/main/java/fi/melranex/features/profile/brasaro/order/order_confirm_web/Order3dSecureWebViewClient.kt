package fi.melranex.features.profile.brasaro.order.order_confirm_web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.NavHostFragment
import fi.melranex.R

/**
 * The 3-D Secure page's web view client: keeps the page's redirects in the page; the issuer's return, marked as the
 * invoices' payment page reads it (sph-success, sph-failure, sph-cancel), ends the step: a success opens the ordered
 * screen, a failure or cancel fails the step as a back press does, and so does a page that fails to load. Any other
 * page, such as the issuer's own, is left to load.
 */
class Order3dSecureWebViewClient(private val fragment: Order3dSecureWebViewFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        when {
            url == null -> Unit
            url.contains("sph-success=") -> NavHostFragment.findNavController(fragment).navigate(R.id.action_create_shop_order)
            url.contains("sph-failure=") || url.contains("sph-cancel=") -> fail()
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) fail()
    }

    /** Leaves as a back press does: the page's back handling fails the step once. */
    private fun fail() = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}
