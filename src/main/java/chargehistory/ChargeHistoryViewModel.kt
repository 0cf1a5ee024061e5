package chargehistory

import androidx.lifecycle.ViewModel

/** The charge history screen's view model (ScopedFactory2 22, AppModule); no screen reads a member of it. */
class ChargeHistoryViewModel : ViewModel()
