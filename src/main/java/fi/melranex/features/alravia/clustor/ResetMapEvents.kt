/*
 * Emits null on the helper's cameraEvents in place of a StationHolder.
 */
package fi.melranex.features.alravia.clustor

suspend fun PublicFragmentGoogleMapHelper.resetMapEvents() {
    cameraEvents.emit(null)
}
