package fi.melranex.features.admin

/**
 * Handler for device id values; it ignores the value.
 */
internal suspend fun AdminViewModel.deviceIdChanged(value: String) {
}
