package stationlist

/** What the favourites list shows: the stations, an empty list, or nothing built yet. */
sealed class FavoritesUiState

object EmptyState : FavoritesUiState()

object FavoritesDataState : FavoritesUiState()
