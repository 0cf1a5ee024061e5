package fi.melranex.features.admin

/**
 * Handler for v1 base url values; it ignores the value.
 */
internal suspend fun AdminViewModel.urlV1Changed(value: String) {
}
