/*
 * Declares an exception type that carries no message, cause or extra fields.
 */
package fi.melranex.sharedlogic.feature.map.data

class MapViewDataException : Exception() {
}
