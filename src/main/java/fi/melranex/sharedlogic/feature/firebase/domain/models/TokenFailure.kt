/*
 * Sealed root of the token failures; it extends Exception so each case can be thrown, and a when
 * over its subclasses can be exhaustive.
 */
package fi.melranex.sharedlogic.feature.firebase.domain.models

sealed class TokenFailure : Exception()
