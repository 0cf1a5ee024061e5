package fi.melranex.features.alravia

import fi.melranex.data.store.disk.SharedPreferencesStore
import kotlinx.coroutines.flow.first

// Remembers that the current user dismissed the charge tag banner, then re-checks its visibility.
suspend fun PublicFragmentViewModel.hideOrderTagBanner() {
    val userIds = localDataSource.chargeTagBannerUserIds.first().toMutableSet()

    userIds.add(profileManager.profile.value?.id.toString())

    (localDataSource.store as SharedPreferencesStore).put("chargeTagBannerUserIds", userIds)

    // Runs after the store write so the visibility check sees the new dismissal.
    checkTagBannerVisibility()
}
