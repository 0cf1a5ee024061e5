package app.handlers

import androidx.lifecycle.ViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/** A view model over the app's navigation (DefinitionFactory 28). */
class NavigationHandler(val navigation: NavigationViewModel) : ViewModel()
