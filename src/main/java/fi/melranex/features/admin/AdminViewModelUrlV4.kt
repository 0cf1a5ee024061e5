package fi.melranex.features.admin

/**
 * Handler for v4 base url values; it ignores the value.
 */
internal suspend fun AdminViewModel.urlV4Changed(value: String) {
}
