package fi.melranex.features.search

import kotlinx.coroutines.coroutineScope

/**
 * Any throwable, cancellation included, is swallowed and never rethrown.
 */
internal suspend fun SearchViewModel.onSearchPhraseChanged(charSequence: CharSequence) {
    try {
        coroutineScope {
            loadEntries(this, charSequence)
        }
    } catch (e: Throwable) {
        // A failed search is ignored.
    }
}
