package callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import fi.melranex.features.profile.fragment.ProfileAccountDevicesViewModel
import fi.melranex.features.profile.fragment.updateData

/** A swipe-to-refresh listener that refreshes its [owner]'s data; [index] tells which owner's refresh it is. */
class IndexedCallback(private val owner: Any, private val index: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (index) {
            19 -> (owner as ProfileAccountDevicesViewModel).updateData()
        }
    }
}
