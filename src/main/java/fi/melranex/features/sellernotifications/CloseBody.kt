/*
 * Leaves the current screen by navigating up through attachable.
 */
package fi.melranex.features.sellernotifications

internal suspend fun ZalbeTixViewModel.closeBody() {
    attachable.navigateUp()
}
