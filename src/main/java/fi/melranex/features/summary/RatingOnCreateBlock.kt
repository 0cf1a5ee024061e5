/*
 * On creation, only calls incrementCounter on the view model.
 */
package fi.melranex.features.summary

suspend fun RatingViewModel.ratingOnCreateBlock() {
    incrementCounter()
}
