/*
 * Failure reason used when no sent token exists to remove.
 */
package fi.melranex.sharedlogic.feature.firebase.data

class NoTokenToDeleteRepoException : Exception()
