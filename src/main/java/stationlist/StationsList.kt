/*
 * Favorites UI state holding a loaded list of stations of any type.
 */
package stationlist

class StationsList(val stations: List<Any>) : FavoritesUiState()
