/*
 * TokenFailure singleton that can be thrown like any Exception and carries no extra state.
 */
package fi.melranex.sharedlogic.feature.firebase.domain.models

data object TokenAlreadySubmitted : TokenFailure()
