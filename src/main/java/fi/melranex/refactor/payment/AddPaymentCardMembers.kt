/*
 * Extensions that give AddPaymentCardViewModel the names its code uses: two Koin lookups, aliases
 * for its navigation view model, its brand resources and itself, and a showDialog built on
 * commonDialog.
 */
package fi.melranex.refactor.payment

import fi.melranex.ui.common.dialog.SolidLoadingClicks
import fi.melranex.refactor.navigation.commonDialog
import mappers.PageStatusMapper

/** The app's loading dialog and card-page status mapper, as Koin holds them. */
internal val AddPaymentCardViewModel.dialog: SolidLoadingClicks get() = koinScope2.get()

/**
 * Like dialog, this is fetched from koinScope2 on every read, and nothing is cached here.
 */
internal val AddPaymentCardViewModel.statusMapper: PageStatusMapper get() = koinScope2.get()

internal val AddPaymentCardViewModel.navigator get() = navigationViewModel

internal val AddPaymentCardViewModel.resourceProvider get() = brandResources

/**
 * The view model serves as its own dialog handler.
 */
internal val AddPaymentCardViewModel.dialogHandler get() = this

/**
 * The call suspends until the navigation view model's showDialog returns.
 */
internal suspend fun AddPaymentCardViewModel.showDialog(title: String, message: String, positiveButton: String) =
    navigationViewModel.showDialog(commonDialog(title = title, message = message, positiveText = positiveButton))
