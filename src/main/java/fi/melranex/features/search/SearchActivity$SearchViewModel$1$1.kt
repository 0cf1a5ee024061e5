/*
 * Runs a search for the typed phrase. It sets the UI mode, queries places and stations
 * concurrently and logs the combined count. It then merges both lists into one, where each
 * non-empty group gets a header and stations come first, and writes the merged list and the final
 * mode to the view model's observable values.
 */
package fi.melranex.features.search

import tracking.trackEventWithParams
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultEntryTypes
import fi.melranex.features.search.model.SearchResultItemTypes
import fi.melranex.features.search.model.SearchUiModes
import app.constant.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun SearchViewModel.loadEntries(
    scope: CoroutineScope,
    charSequence: CharSequence,
) {
    // An empty phrase stops here without querying or clearing the previous results.
    if (charSequence.isEmpty()) {
        searchMode.value = SearchUiModes.EmptySearchPhrase
        return
    }

    val uniquePhrase = charSequence.toString()
    searchMode.value = SearchUiModes.SearchInProgress
    val allResults = mutableListOf<SearchResultEntry>()

    // Both queries start before either is awaited, so they run at the same time.
    val placesJob = scope.async {
        placesResultsJob(uniquePhrase)
    }

    val stationsJob = scope.async {
        stationsResultsJob(uniquePhrase)
    }

    val searchPlaces = placesJob.await()
    val searchStations = stationsJob.await()
    // The logged count is taken before headers are added, so it counts only real entries.
    val queryParams = mapOf(
        "search_results_count" to (searchStations.size + searchPlaces.size),
        "search_query" to uniquePhrase,
    )
    analytics.trackEventWithParams(AnalyticsEvents.searchResultsReceived, queryParams)

    val isMultipleStationsEntries = searchStations.isNotEmpty()

    // Example: places [A, B] and stations [S] first give [place header, A, B]. The station group
    // is then inserted at index 0, giving [station header, S, place header, A, B].
    listOf(
        SearchResultEntryTypes.Place to searchPlaces,
        SearchResultEntryTypes.Station to searchStations,
    ).forEach inner@{ searchToInsert ->
        val (searchEntryType, entries) = searchToInsert

        if (entries.isEmpty()) {
            return@inner
        }

        val listWithHeader = entries.toMutableList()

        listWithHeader.add(
            0,
            SearchResultEntry(
                SearchResultItemTypes.Header, searchEntryType,
                titlePrimary = "",
                titleSecondary = "",
                id = "",
                headerHasSeparator = searchEntryType == SearchResultEntryTypes.Place && isMultipleStationsEntries,
            ),
        )
        if (searchEntryType == SearchResultEntryTypes.Station) {
            // Stations are listed before places
            allResults.addAll(0, listWithHeader)
        } else {
            // Place
            allResults.addAll(listWithHeader)
        }
    }

    stationResults.value = allResults
    searchMode.value = if (allResults.isEmpty()) SearchUiModes.SearchResultEmpty else SearchUiModes.SearchResultAvailable
}
