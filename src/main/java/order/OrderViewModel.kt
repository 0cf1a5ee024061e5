package order

import androidx.lifecycle.ViewModel

/** The order screen's view model (AppModule); no screen reads a member of it. */
class OrderViewModel : ViewModel()
