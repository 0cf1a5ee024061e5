package fi.melranex.features.admin

/**
 * Returns [value], or [default] when it is null.
 */
internal fun AdminViewModel.specialGet3(value: String?, default: String): String =
    value ?: default
