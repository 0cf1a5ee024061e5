/*
 * Wraps a batch identifier string, compared and hashed by value.
 */
package persistence

data class BatchId(val id: String)
