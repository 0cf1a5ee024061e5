package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.helpers.ActionCallback

/** A pull to refresh that runs a binding's [action]; [id] names the binding's listener. */
class ListenerLambda(private val action: ActionCallback, val id: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = action.invoke()
}
