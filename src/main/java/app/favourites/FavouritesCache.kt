/*
 * Keeps the favourite stations in a state flow. Holder owns the mutable flow and exposes it
 * read-only. setValue replaces the list, and update derives the new list from the current one
 * atomically.
 */
package app.favourites

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The favourite stations kept in memory; null until they are first loaded. */
class FavouritesCache {
    val holder = Holder()

    class Holder {
        val mutableState = MutableStateFlow<List<StationDetailsDto>?>(null)
        val state: StateFlow<List<StationDetailsDto>?> = mutableState

        fun setValue(value: List<StationDetailsDto>?) {
            mutableState.value = value
        }

        // MutableStateFlow.update may call the function more than once under contention.
        fun update(function: (List<StationDetailsDto>?) -> List<StationDetailsDto>?) = mutableState.update(function)
    }
}
