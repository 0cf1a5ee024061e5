package fi.melranex.features.alravia

import kotlinx.coroutines.flow.b

// Remembers that the current user dismissed the re-enter card banner.
suspend fun PublicFragmentViewModel.hideReenterCardBanner() {
    val userIds = preferences.reenterCardBannerIds.b().toMutableSet()

    userIds.add(profileManager.currentUser.value?.id.toString())

    // Writes the whole set back, so earlier users' dismissals are kept.
    preferences.store.putValue("reenterCardBannerUserIds", userIds)
}
