/*
 * Resets ratingDialogCounter to 0 and closes, leaving ratingDialogEnabled unchanged.
 */
package fi.melranex.features.summary

suspend fun RatingViewModel.ratingPostponeBlock() {
    store.put("ratingDialogCounter", 0)
    navigation.close()
}
