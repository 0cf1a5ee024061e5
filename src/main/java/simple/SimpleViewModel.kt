package simple

import androidx.lifecycle.ViewModel

/** A view model with no dependencies: ScopeDefinitions' id 1 builds it; nothing reads it. */
class SimpleViewModel : ViewModel()
