package app.refresh

/** A binding that takes its swipe-to-refresh layouts' refreshes, told apart by the id that each listener carries. */
interface OnRefreshListener {
    fun onRefresh(sourceId: Int)
}
