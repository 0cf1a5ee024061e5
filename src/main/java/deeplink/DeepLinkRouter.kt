package deeplink

import fi.melranex.refactor.ui.attachable.StationLink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The station link that opened the app, null while there is none. DeepLinkViewModel hands it in
 * (as handler.StationLinkSink); the launcher reads it as [events], the main screen as
 * [incomingDeepLinks] (as api.ApiV4Impl).
 */
class DeepLinkRouter {
    private val link = MutableStateFlow<StationLink?>(null)

    fun handle(link: StationLink) {
        this.link.value = link
    }

    fun events(): StateFlow<StationLink?> = link

    fun incomingDeepLinks(): StateFlow<StationLink?> = link
}
