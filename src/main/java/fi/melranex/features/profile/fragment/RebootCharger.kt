/*
 * Reboots a charger through the repository, then records the outcome in devicesState and shows a
 * success or error dialog.
 */
package fi.melranex.features.profile.fragment

import logging.Logger
import chargehistory.RebootFailedState
import chargehistory.RebootingState
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any throwable from the reboot call or the dialog navigation, other than cancellation, ends in the error branch.
 */
fun ProfileAccountDevicesViewModel.rebootCharger(chargerId: Int) = launchJob {
    try {
        deviceRepository.reboot(chargerId)
        // Set only after reboot returns, so a throwing call never leaves RebootingState behind.
        devicesState.value = RebootingState
        navigationHandler.navigateWithoutArgs(
            commonDialog(
                name = "ChargerRebooted",
                titleResId = R.string.dialog_alert_title_success,
                messageResId = R.string.dialog_charger_rebooted_message,
            )
        )
    } catch (ex: CancellationException) {
        // Rethrown so that cancelling the job stops it without setting the failure state or
        // showing the error dialog.
        throw ex
    } catch (ex: Throwable) {
        devicesState.value = RebootFailedState
        navigationHandler.navigateWithoutArgs(
            commonDialog(
                name = "ChargerRebootError",
                titleResId = R.string.common_error_title,
                messageResId = R.string.common_error,
            )
        )
        // Logged after the dialog is requested; if that navigation itself throws, the exception
        // leaves the catch block and is not logged here.
        Logger.error("rebootCharger failed", ex)
    }
}
