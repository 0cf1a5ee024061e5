/*
 * Passes the DC-only filter value straight to updateDcOnly and returns its result.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragmentViewModel.filterDCOnly(value: Boolean) =
    updateDcOnly(value)
