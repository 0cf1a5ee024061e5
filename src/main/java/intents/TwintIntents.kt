package intents

import android.content.Intent
import app.helpers.CommonHelpers

/** The payment app's intent for [url], or null when the page is a plain web page (CommonHelpers.buildTwintIntent). */
fun buildTwintIntent(url: String): Intent? = CommonHelpers.buildTwintIntent(url)
