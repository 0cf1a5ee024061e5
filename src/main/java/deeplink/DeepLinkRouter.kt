package deeplink

import fi.melranex.refactor.ui.attachable.StationLink
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The station link that opened the app, null while there is none. DeepLinkViewModel hands it in
 * (as handler.StationLinkSink); the launcher reads it as [events], the main screen as
 * [incomingDeepLinks] (as api.ApiV4Impl). Each link handed in is passed on, the same link again too.
 */
class DeepLinkRouter {
    private val link = MutableSharedFlow<StationLink?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(null) }

    fun handle(link: StationLink) {
        this.link.tryEmit(link)
    }

    fun events(): SharedFlow<StationLink?> = link

    fun incomingDeepLinks(): SharedFlow<StationLink?> = link
}
