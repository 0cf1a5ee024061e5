package fi.melranex.features.alravia

import kotlinx.coroutines.flow.b

// Remembers that the current user dismissed the charge tag banner, then re-checks its visibility.
suspend fun PublicFragmentViewModel.hideOrderTagBanner() {
    val userIds = preferences.chargeTagBannerIds.b().toMutableSet()

    userIds.add(profileManager.currentUser.value?.id.toString())

    preferences.store.putValue("chargeTagBannerUserIds", userIds)

    // Runs after the store write so the visibility check sees the new dismissal.
    checkTagBannerVisibility()
}
