package id

/** The id of a row that stands for a reset list and so never matches another row. */
object StoreReset {
    const val RESET_ID = -1L
}
