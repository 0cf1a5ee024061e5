package navigation

import android.app.Activity
import android.content.Intent
import fi.melranex.features.search.SearchActivity

/** Opens the station and place search; MainActivity takes its result under request code 4. */
object SearchLauncher {
    @JvmStatic
    fun start(activity: Activity) = activity.startActivityForResult(Intent(activity, SearchActivity::class.java), 4)
}
