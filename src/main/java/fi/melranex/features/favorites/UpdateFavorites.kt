/*
 * Suspends until the favourites use case finishes its refresh.
 */
package fi.melranex.features.favorites

internal suspend fun FavoritesViewModel.updateFavorites() {
    favouritesUseCase.refresh()
}
