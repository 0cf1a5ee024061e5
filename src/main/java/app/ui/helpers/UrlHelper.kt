package app.ui.helpers

import android.net.Uri

object UrlHelper {
    /** [url] with [code] as its code parameter; without a code, [url] as it is. */
    fun withCode(url: String, code: String?): String =
        if (code == null) url else Uri.parse(url).buildUpon().appendQueryParameter("code", code).build().toString()
}
