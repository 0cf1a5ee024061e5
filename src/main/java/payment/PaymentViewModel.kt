package payment

import app.coroutines.BaseViewModel

/**
 * The payment view model that AppModule registers; no screen reads a member of it.
 */
class PaymentViewModel : BaseViewModel()
