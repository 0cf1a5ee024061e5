package fi.melranex.logic.charging

/** The charging sheet's scroll position and range. */
data class ScrollState(val scrollY: Int, val scrollRange: Int)
