package fi.melranex.features.profile.deleteaccount

import command.DirectionsCommand
import fi.melranex.ui.main.MainHostDirections

/**
 * Opens card management through the main host directions.
 */
private suspend fun DeleteAccountViewModel.openPaymentMethods() {
    navigationHandler.navigateWithoutArgs(
        DirectionsCommand(
            MainHostDirections.PrepaidOrPostpaidCustomerManageCards(),
        ),
    )
}
