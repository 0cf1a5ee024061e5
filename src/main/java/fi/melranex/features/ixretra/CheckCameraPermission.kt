package fi.melranex.features.ixretra

internal suspend fun HomeSetupViewModel.checkCameraPermission() {
    // Delegates the camera permission prompt to attachableHelper, not attachable.
    attachableHelper.request()
}
