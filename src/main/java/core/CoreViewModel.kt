package core

import androidx.lifecycle.ViewModel

/** A view model with no dependencies that AppModule registers; nothing reads it. */
class CoreViewModel : ViewModel()
