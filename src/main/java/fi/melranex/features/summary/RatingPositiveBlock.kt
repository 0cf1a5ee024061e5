/*
 * Emits a review request signal, disables the rating dialog, then closes navigation.
 */
package fi.melranex.features.summary

import fi.melranex.core.util.emitSignal

suspend fun RatingViewModel.ratingPositiveBlock() {
    reviewRequests.emitSignal()
    store.put("ratingDialogEnabled", false)
    navigation.close()
}
