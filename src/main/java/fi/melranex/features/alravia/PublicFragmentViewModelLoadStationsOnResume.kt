/*
 * Reloads stations on resume through loadAndShowStationsAround, with forced set to false.
 */
package fi.melranex.features.alravia

suspend fun PublicFragmentViewModel.loadStationsOnResume() {
    loadAndShowStationsAround(forced = false)
}
