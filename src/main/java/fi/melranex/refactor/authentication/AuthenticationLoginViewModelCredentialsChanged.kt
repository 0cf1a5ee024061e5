package fi.melranex.refactor.authentication

// Reduces an edit of either field to a plain change signal.
internal suspend fun credentialsChanged(email: CharSequence, password: CharSequence) {
}
