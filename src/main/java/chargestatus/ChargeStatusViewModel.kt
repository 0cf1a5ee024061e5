package chargestatus

import app.coroutines.BaseViewModel
import fi.melranex.logic.charging.RequestChargeStatus

/** The view model that Koin builds over the charge-status request; nothing reads a member of it yet. */
class ChargeStatusViewModel(val chargeStatus: RequestChargeStatus) : BaseViewModel()
