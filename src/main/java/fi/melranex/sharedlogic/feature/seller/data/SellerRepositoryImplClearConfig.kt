package fi.melranex.sharedlogic.feature.seller.data

internal suspend fun SellerRepositoryImpl.clearConfig() {
    // Null also deletes the whole assets directory and clears the remote config URL.
    localSource.saveConfig(null)
}
