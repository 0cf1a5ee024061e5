package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.first

/**
 * Remembers that the current user has dismissed the charging tag alert.
 */
internal fun StationDetailViewModel.setUserDismissedChargingTagAlert() =
    launchSafe {
        // Without a profile id nothing is stored, and the screenshot flag keeps its current value.
        val userId = profileLogic.profile.value?.id?.toString() ?: return@launchSafe

        /**
         * Ids of the users who have dismissed the alert.
         */
        val idsOfDismissed = listOf(userId)
            .plus(localData.doNotShowChargingTagAlert.first())

        // This replaces the stored list, so earlier ids must be read first.
        localData.store.putValue(
            "doNotShowChargingTagAlert",
            idsOfDismissed
        )

        _isNoScreenshotFlow.value = false
    }
