package chargingtagsedit

import androidx.lifecycle.ViewModel

/** The charging tag editing view model (AppModule); no screen reads a member of it. */
class BrasaRoEditViewModel : ViewModel()
