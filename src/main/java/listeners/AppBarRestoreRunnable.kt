package listeners

import app.ui.helpers.setAppBarOffset
import fi.melranex.features.alravia.PublicFragment

/** Puts the map's app bar back at the offset it had before its view was rebuilt; none saved, nothing moves. */
class AppBarRestoreRunnable(private val offset: Int?, private val fragment: PublicFragment) : Runnable {
    override fun run() {
        val appBar = fragment.binding?.appBarLayout ?: return
        offset?.let { appBar.setAppBarOffset(it) }
    }
}
