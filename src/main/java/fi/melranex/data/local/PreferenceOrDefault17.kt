/*
 * Returns the given MapState, or the constructor's default when it is null.
 */
package fi.melranex.data.local

import app.map.MapState

class PreferenceOrDefault17(
    private val default: MapState
) {
    suspend operator fun invoke(value: MapState?): MapState = value ?: default
}
