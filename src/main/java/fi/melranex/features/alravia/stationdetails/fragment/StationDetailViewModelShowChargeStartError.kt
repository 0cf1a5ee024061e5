package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.ui.common.chargeErrorDialog

/**
 * Shows an error when a charge session fails to start.
 */
internal fun StationDetailViewModel.showChargeStartError(error: Throwable) =
    launchSafe {
        dialogs.showDialog(chargeErrorDialog(error, dialogs, errorHandler))
    }
