/*
 * Failure reason used when the same token was already sent.
 */
package fi.melranex.sharedlogic.feature.firebase.data

class TokenAlreadySubmittedRepoException : Exception()
