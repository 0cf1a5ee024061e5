/*
 * Runs a Places autocomplete query for the phrase and suspends until the task completes. Each
 * prediction becomes a place entry with its primary and secondary text and place id. A failed task
 * resumes with an empty list instead of throwing.
 */
package fi.melranex.features.search

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultEntryTypes
import fi.melranex.features.search.model.SearchResultItemTypes
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun SearchViewModel.placesResultsJob(uniquePhrase: String): List<SearchResultEntry> =
    suspendCancellableCoroutine { continuation ->
        placesClient.findAutocompletePredictions(
            FindAutocompletePredictionsRequest.newInstance(uniquePhrase),
        ).addOnCompleteListener { task ->
            val searchResult = if (task.isSuccessful) {
                // Passing null as the style returns the text without styling spans, so toString
                // gives plain titles.
                task.result.autocompletePredictions.map {
                    SearchResultEntry(
                        SearchResultItemTypes.Entry,
                        SearchResultEntryTypes.Place,
                        titlePrimary = it.getPrimaryText(null).toString(),
                        titleSecondary = it.getSecondaryText(null).toString(),
                        id = it.placeId,
                    )
                }
            } else {
                emptyList()
            }

            continuation.resume(searchResult)
        }
    }
