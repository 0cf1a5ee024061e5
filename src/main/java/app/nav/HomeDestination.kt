package app.nav

import androidx.lifecycle.ViewModel

/** A view model naming a destination by [id] (DefinitionFactory 9). */
class HomeDestination(val id: Int) : ViewModel()
