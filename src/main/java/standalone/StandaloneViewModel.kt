package standalone

import androidx.lifecycle.ViewModel

/** A view model with no dependencies: ScopeDefinitions' id 0 builds it; nothing reads it. */
class StandaloneViewModel : ViewModel()
