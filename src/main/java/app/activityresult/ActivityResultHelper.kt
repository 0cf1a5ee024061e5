package app.activityresult

import androidx.lifecycle.ViewModel

/** A view model that DefinitionFactory 4 builds with nothing from the scope. */
class ActivityResultHelper : ViewModel()
