package app.nav

import kotlinx.coroutines.channels.Channel
import message.TextResource

/** The short messages (toasts) that the main screen's logic sends; the latest one waits in [events]. */
class SearchBaseBinding {
    val events = Channel<TextResource>(Channel.CONFLATED)
}
