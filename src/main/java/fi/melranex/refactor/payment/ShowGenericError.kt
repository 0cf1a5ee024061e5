/*
 * Navigates to the shared dialog destination named "GenericError" with the generic error title,
 * then closes the current screen right after that navigation call.
 */
package fi.melranex.refactor.payment

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun showGenericError(viewModel: AddPaymentCardViewModel) {
    viewModel.navigator.navigateWithoutArgs(
        viewModel.commonDialog("GenericError", titleRes = R.string.generic_error_title),
    )
    viewModel.navigator.closeCurrentNow()
}
