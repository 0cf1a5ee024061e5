package app.nav

import kotlinx.coroutines.flow.MutableSharedFlow

/** The messages that the main screen shows as snackbars, in the order they are sent to [store]. */
class SnackbarMessages {
    val store = MutableSharedFlow<SnackbarMessage>(extraBufferCapacity = 8)
}
