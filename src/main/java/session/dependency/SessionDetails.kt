/*
 * Holds the identifier of one session as its only value.
 */
package session.dependency

data class SessionDetails(val sessionId: String)
