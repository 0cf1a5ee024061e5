/*
 * Before deletion starts, the ongoing-charge state is refreshed; an active charge opens a
 * confirmation dialog whose OK action leads to the end-charge flow, and otherwise deletion runs in
 * a launched job.
 */
package fi.melranex.features.profile.deleteaccount

import fi.melranex.refactor.navigation.commonDialog

internal suspend fun DeleteAccountViewModel.checkCanDeleteAccount() {
    // The refresh comes first so that isCharging reflects the current charge, not an earlier
    // value.
    chargingLogic.refreshOngoingCharge()
    if (chargingLogic.isCharging.value) {
        navigationHandler.navigateWithoutArgs(
            commonDialog(
                infoKey = "CancelContractCharging",
                titleRes = 2132017520,
                messageRes = 2132017519,
                okRes = 2132017522,
                cancelRes = 2132017594,
                onOk = { openEndChargeToContinueDialog() },
            ),
        )
    } else {
        launchJob { deleteAccount() }
    }
}
