/*
 * Handles the completion of a q4 task and forwards the outcome to target, with the id choosing
 * how. For id 0, the task's autocomplete predictions are turned into a list of Place search
 * entries. For id 1, the raw result is passed on. Both of these report failures through resumeWith
 * and call p(null) when the task's d flag is set. Any other id treats target as a CountDownLatch
 * and counts it down.
 */
package app.search

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultEntryTypes
import fi.melranex.features.search.model.SearchResultItemTypes
import java.util.concurrent.CountDownLatch
import q4.e_2
import q4.j_2
import q4.r_2

class AutocompleteListener(val target: Any, val id: Int) : e_2 {

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: j_2<*>) {
        when (id) {
            0 -> {
                when {
                    (task as r_2<*>).d -> (target as Vb.j_2<Any?>).p(null)
                    task.f() != null -> {
                        val exception = task.f()
                        (target as Vb.j_2<Any?>).resumeWith(Result.failure(exception ?: Exception("")))
                    }
                    else -> {
                        // The result is read only when i() is true. Otherwise the response is null
                        // and the target receives an empty list rather than null.
                        val response = if (task.i()) task.g() as FindAutocompletePredictionsResponse? else null
                        // Passing null as the style gives the prediction texts without styling
                        // spans.
                        val entries = response?.autocompletePredictions?.map { entry ->
                            SearchResultEntry(
                                SearchResultItemTypes.Entry,
                                SearchResultEntryTypes.Place,
                                entry.placeId,
                                entry.getPrimaryText(null).toString(),
                                entry.getSecondaryText(null).toString()
                            )
                        }
                        (target as Vb.j_2<Any?>).resumeWith(Result.success(entries ?: emptyList<SearchResultEntry>()))
                    }
                }
            }
            1 -> {
                // Unlike branch 0, this branch reports an exception before it considers the d
                // flag.
                val exception = task.f()

                if (exception == null) {
                    val canceled = (task as r_2<*>).d
                    if (canceled) (target as Vb.j_2<Any?>).p(null)
                    else (target as Vb.j_2<Any?>).resumeWith(Result.success(task.g()))
                } else
                    (target as Vb.j_2<Any?>).resumeWith(Result.failure(exception))
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }
}
