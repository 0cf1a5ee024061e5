package fi.melranex.features.admin

/**
 * Handler for auth base url values; it ignores the value.
 */
internal suspend fun AdminViewModel.urlAuthChanged(value: String) {
}
