package mainhost

import androidx.lifecycle.ViewModel

/** MainHostFragment's view model: the fragment only opens the start destination its arguments name. */
class MainHostViewModel : ViewModel()
