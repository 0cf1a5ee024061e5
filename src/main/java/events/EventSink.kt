package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Where a screen sends a plain message for the app to show. */
interface EventSink {
    val events: MutableSharedFlow<MessageEvent>
}
