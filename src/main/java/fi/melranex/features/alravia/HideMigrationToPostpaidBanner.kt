/*
 * Adds the current profile id to the stored set of users who hid the postpaid banner, then
 * rechecks the banner.
 */
package fi.melranex.features.alravia

import kotlinx.coroutines.flow.first

internal suspend fun PublicFragmentViewModel.hideMigrationToPostpaidBanner() {
    // hide banner for current user
    val users = mutableSetOf<String>()
    users.addAll(localDataSource.postpaidBannerUserIds.first())
    // A missing profile yields the string "null", which is stored like any id; the set drops
    // duplicates.
    val userId = profileManager.profile.value?.id.toString()
    users.add(userId)

    localDataSource.store.putValue("postpaidBannerUserIds", users)

    checkMigrationToPostpaidBannerVisibility()
}
