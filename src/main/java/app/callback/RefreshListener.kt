package app.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.refresh.OnRefreshListener

/** A swipe-to-refresh listener that hands its [sourceId] to the binding. */
class RefreshListener(private val listener: OnRefreshListener, private val sourceId: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = listener.onRefresh(sourceId)
}
