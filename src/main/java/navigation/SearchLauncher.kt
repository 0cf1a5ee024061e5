package navigation

import android.app.Activity
import android.content.Intent

/** Opens the station and place search (SearchActivity); MainActivity takes its result under request code 4. */
object SearchLauncher {
    @JvmStatic
    fun start(activity: Activity) =
        activity.startActivityForResult(Intent().setClassName(activity, "fi.melranex.features.search.SearchActivity"), 4)
}
