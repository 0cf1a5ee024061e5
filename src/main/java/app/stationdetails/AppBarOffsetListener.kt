package app.stationdetails

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.ui.helpers.setVisibleOrInvisible

/** Shows the target view only while the app bar's offset is nonzero. */
class AppBarOffsetListener(
    val target: Any,
    val mode: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        (target as View).setVisibleOrInvisible(verticalOffset != 0)
    }
}
