package chargehistory

import androidx.lifecycle.ViewModel

/** The charge details screen's view model (AppModule); no screen reads a member of it. */
class ChargeHistoryDetailsViewModel : ViewModel()
