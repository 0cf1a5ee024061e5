package deeplink

import fi.melranex.refactor.ui.attachable.StationLink
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.take

/**
 * The station link that opened the app, null while there is none. DeepLinkViewModel hands it in
 * (as handler.StationLinkSink); the launcher reads it as [events], the main screen as
 * [incomingDeepLinks] (as api.ApiV4Impl) and [clear]s it once handled, so a later start opens no
 * station. Each link handed in is passed on, the same link again too.
 */
class DeepLinkRouter {
    private val link = MutableSharedFlow<StationLink?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // A new reader gets the waiting link, or null when none waits.
    private val current = link.onSubscription { if (link.replayCache.isEmpty()) emit(null) }

    fun handle(link: StationLink) {
        this.link.tryEmit(link)
    }

    /** The link that opened the app, read once: a launcher that has handed on starts no main screen for a later link. */
    fun events(): Flow<StationLink?> = current.take(1)

    fun incomingDeepLinks(): SharedFlow<StationLink?> = current

    fun clear() = link.resetReplayCache()
}
