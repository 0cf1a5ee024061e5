package app.router

import androidx.lifecycle.ViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/** A view model over the app's navigation (DefinitionFactory 17). */
class NavigationRouter(val navigation: NavigationViewModel) : ViewModel()
