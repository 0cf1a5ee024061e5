package fi.melranex.features.alravia

import fi.melranex.data.store.disk.SharedPreferencesStore
import kotlinx.coroutines.flow.first

// Remembers that the current user dismissed the re-enter card banner.
suspend fun PublicFragmentViewModel.hideReenterCardBanner() {
    dismissedReenterCards.value = true
    val userIds = localDataSource.reenterCardBannerUserIds.first().toMutableSet()

    userIds.add(profileManager.profile.value?.id.toString())

    // Writes the whole set back, so earlier users' dismissals are kept.
    (localDataSource.store as SharedPreferencesStore).put("reenterCardBannerUserIds", userIds)
}
