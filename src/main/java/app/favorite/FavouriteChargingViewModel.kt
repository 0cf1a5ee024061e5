package app.favorite

import app.coroutines.BaseViewModel

/**
 * The view model of FavouriteChargingFragment, which shows the favourites layout; the fragment reads
 * nothing of it, so it holds nothing of its own.
 */
class FavouriteChargingViewModel : BaseViewModel()
