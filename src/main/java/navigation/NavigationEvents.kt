package navigation

import app.navigation.DialogEvents
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/** The navigation and dialog events that the general module hands on together. */
class NavigationEvents(val navigation: NavigationViewModel, val dialogs: DialogEvents)
