package fi.melranex.features.admin

/**
 * Handler for ChubSage base url values; it ignores the value.
 */
internal suspend fun AdminViewModel.urlChubSageChanged(value: String) {
}
