/*
 * Starts a job that has attachableHelper check the camera permission.
 */
package fi.melranex.features.ixretra

internal fun HomeSetupViewModel.checkCameraPermission() {
    launchJob { attachableHelper.checkCameraPermission() }
}
