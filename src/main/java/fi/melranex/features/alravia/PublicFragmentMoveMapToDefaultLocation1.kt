/*
 * Moves the map to its default location through clusterHelper.
 */
package fi.melranex.features.alravia

internal suspend fun PublicFragment.publicFragmentMoveMapToDefaultLocation1() {
    clusterHelper.moveMapToDefaultLocation()
}
