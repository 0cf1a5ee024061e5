/*
 * Emits the chosen result entry on the view model's events flow for observers.
 */
package fi.melranex.features.search

import fi.melranex.features.search.model.SearchResultEntry

internal suspend fun SearchViewModel.publishOpenedResult(
    searchResultEntry: SearchResultEntry,
) {
    events.emit(searchResultEntry)
}
