package fi.melranex.refactor.authentication

import androidx.lifecycle.SavedStateHandle

/** A screen's arguments, read from its saved state by [build] the first time they are asked for. */
@Suppress("UNCHECKED_CAST")
fun <T> navigateFromSavedState(handle: SavedStateHandle, build: (Any?) -> Any?): Lazy<T> = lazy { build(handle) as T }
