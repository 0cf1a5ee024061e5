package app.profile.flow

import android.app.Activity
import android.content.Intent

/** ProfileDefaults' shared payload, and the list checks and search start that its callers share. */
class ListChecker(val first: Int, val second: Int) {

    companion object {
        /** Opens the search screen (map's SearchActivity); MainActivity reads its result under request code 4. */
        @JvmStatic
        fun openSearch(activity: Activity) = activity.startActivityForResult(
            Intent().setClassName(activity, "fi.melranex.features.search.SearchActivity"), 4)

        /** True when the list holds at least one item. */
        @JvmStatic
        fun hasItems(items: Collection<*>) = items.isNotEmpty()

        /** True when the charger reports at least one feature (plug and charge). */
        @JvmStatic
        fun hasFeatures(features: Collection<*>) = hasItems(features)
    }
}
