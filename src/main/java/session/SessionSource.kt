package session

import android.webkit.CookieManager

/** The web session of the payment provider's card pages. */
class SessionSource {
    fun clearCookies() = CookieManager.getInstance().removeAllCookies(null)
}
