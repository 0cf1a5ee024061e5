package fi.melranex.features.summary

suspend fun RatingViewModel.ratingOnCreateCountBlock(enabled: Boolean, count: Int) {
    // Closes when enabled is false or count is at least 5; enabled true with count 4 stays open.
    if (!enabled || count >= 5) {
        navigation.close()
    }
}
