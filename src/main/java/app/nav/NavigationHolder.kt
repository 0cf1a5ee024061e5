package app.nav

import kotlinx.coroutines.flow.MutableSharedFlow

/** The main screen's dialog state: CommonDialogHandler signals on [updates] when the session was ended for the user. */
class NavigationHolder {
    val updates = MutableSharedFlow<Unit>()
}
