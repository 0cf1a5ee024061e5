package fi.melranex.refactor.payment

import fi.melranex.ui.common.dialog.SolidLoadingClicks
import mappers.PageStatusMapper

/** The app's loading dialog and card-page status mapper, as Koin holds them. */
internal val AddPaymentCardViewModel.dialog: SolidLoadingClicks get() = koinScope2.get()

internal val AddPaymentCardViewModel.statusMapper: PageStatusMapper get() = koinScope2.get()
