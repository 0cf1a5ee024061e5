package app.favouritesstate

import favouritesrepository.FavouritesRepository

/** The favourites repository as Koin holds it for its readers. */
class FavouritesStore(val favouritesRepository: FavouritesRepository)
