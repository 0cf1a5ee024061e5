package plain

import androidx.lifecycle.ViewModel

/** A view model with no dependencies: ScopeDefinitions' id 3 builds it; nothing reads it. */
class PlainViewModel : ViewModel()
