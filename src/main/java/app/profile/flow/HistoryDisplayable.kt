package app.profile.flow

/**
 * Holds the charged and spent display strings, with data-class equality and copy.
 */
data class HistoryDisplayable(val charged: String, val spent: String)
