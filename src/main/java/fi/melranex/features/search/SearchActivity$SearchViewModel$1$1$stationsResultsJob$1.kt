/*
 * Fetches station entries for the phrase by delegating to the view model's stationsResults.
 */
package fi.melranex.features.search

import fi.melranex.features.search.model.SearchResultEntry

internal suspend fun SearchViewModel.stationsResultsJob(uniquePhrase: String): List<SearchResultEntry> =
    stationsResults(uniquePhrase)
