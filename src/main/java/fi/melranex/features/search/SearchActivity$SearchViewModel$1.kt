package fi.melranex.features.search

import fi.melranex.features.search.model.SearchUiModes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

/**
 * Any throwable other than cancellation is swallowed, showing no results; cancellation is rethrown.
 */
internal suspend fun SearchViewModel.onSearchPhraseChanged(charSequence: CharSequence) {
    try {
        coroutineScope {
            loadEntries(this, charSequence)
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // A failed search leaves the in-progress state and shows as one without results.
        stationResults.value = emptyList()
        searchMode.value = SearchUiModes.SearchResultEmpty
    }
}
