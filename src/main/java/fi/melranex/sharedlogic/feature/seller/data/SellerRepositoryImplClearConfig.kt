package fi.melranex.sharedlogic.feature.seller.data

internal suspend fun SellerRepositoryImpl.clearConfig() {
    // Null also deletes the whole assets directory and clears the remote config URL.
    localSource.saveConfig(null)
}

/** On logout: the seller's stored config and assets are dropped, as clearConfig drops them. */
internal suspend fun SellerRepositoryImpl.reset() = clearConfig()

/** The admin's colour reset: the stored config and assets are dropped, as clearConfig drops them. */
internal suspend fun SellerRepositoryImpl.clearConfigsAndFavorites() = clearConfig()
