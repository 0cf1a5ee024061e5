package fi.melranex.features.admin

/**
 * Returns [value], or [str] when it is null.
 */
internal fun AdminViewModel.specialGet4(value: String?, str: String): String =
    value ?: str
