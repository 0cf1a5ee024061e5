/*
 * Saves the brand-only choice inverted into the show-third-party user setting.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragmentViewModel.applyBrandOnlyFilter(brandOnly: Boolean) {
    localDataSource.updateUserSettings { old -> old.copy(filterShowThirdParty = !brandOnly) }
}
