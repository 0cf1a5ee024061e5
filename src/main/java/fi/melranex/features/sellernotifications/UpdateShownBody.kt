/*
 * Lowers the stored count of remaining shows for the notification through the concrete repository.
 */
package fi.melranex.features.sellernotifications

import fi.melranex.sharedlogic.feature.sellernotifications.data.ZalbeTixRepositoryImpl

internal suspend fun ZalbeTixViewModel.updateShownBody() {
    (preferences.repository as ZalbeTixRepositoryImpl).decreaseRemainingShows()
}
