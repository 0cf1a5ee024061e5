package fi.melranex.refactor.ui.attachable

import android.content.Intent
import android.net.Uri
import app.activityresult.ComponentActivityBinding
import handler.StationLinkSink

/**
 * An attachable that listens for new intents delivered to its activity.
 * */

class DeepLinkViewModel(
    private val stationSink: StationLinkSink,
) : ComponentActivityBinding() {
    suspend fun onCreate() {
        // Intents delivered to the running activity reach handle() through its onNewIntent.
        check()
    }

    /** The launcher's name for [onCreate]. */
    suspend fun initialize() = onCreate()

    suspend fun check() {
        val intent = activity().intent
        if (intent != null) {
            handle(intent)
        }
    }

    /** Hands the station link that [intent] carries, if any, to the sink. */
    fun handle(intent: Intent) {
        val link = parseStationIntent(intent)
        if (link != null) {
            stationSink.handle(link)
        }
    }

    fun parseStationIntent(intent: Intent): StationLink? {
        // Only VIEW intents carry a link; any other action yields null.
        val data = if (intent.action == Intent.ACTION_VIEW) intent.data else null
        if (data != null) {
            // A missing path segment or a non-numeric id throws here and becomes null instead of a
            // crash.
            val result = runCatching {
                stationId(data)
            }

            if (result.isSuccess) {
                return result.getOrThrow()
            }
        }
        return null
    }

    /**
     * With authority "station" and path "/42", gives id 42; provider comes from the "provider"
     * query parameter, else "Melranex". Other authorities give null.
     */
    private fun stationId(uri: Uri): StationLink? =
        when (uri.authority.orEmpty()) {
            "station" -> {
                StationLink(
                    id = uri.pathSegments[0].toInt(),
                    provider = uri.getQueryParameter("provider") ?: "Melranex",
                )
            }

            else -> {
                null
            }
        }
}
