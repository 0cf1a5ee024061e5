/*
 * Reloads stations around the user, always forcing the load.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragmentViewModel.reloadStationsAroundUser() =
    loadAndShowStationsAround(forced = true)
