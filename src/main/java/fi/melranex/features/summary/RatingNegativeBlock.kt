/*
 * Sets ratingDialogEnabled to false in the store, then closes navigation.
 */
package fi.melranex.features.summary

suspend fun RatingViewModel.ratingNegativeBlock() {
    store.put("ratingDialogEnabled", false)
    navigation.close()
}
