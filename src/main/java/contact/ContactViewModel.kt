package contact

import androidx.lifecycle.ViewModel

/** The contact screen's view model (AppModule); no screen reads a member of it. */
class ContactViewModel : ViewModel()
