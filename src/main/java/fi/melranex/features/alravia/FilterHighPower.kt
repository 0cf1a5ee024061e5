/*
 * Passes the high-power filter value straight to updateHighPower and returns its result.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragmentViewModel.filterHighPower(value: Boolean) =
    updateHighPower(value)
